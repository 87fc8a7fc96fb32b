/*
 * A deferred reader for job results. On each call it parses the body with getResultsHandler,
 * closes the response, and runs validate() on the result when responseValidation is true.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classifier.jobs.JobGetResultsResponse

internal class RawGetResults(
    private val response: HttpResponse,
    private val impl: JobServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> JobGetResultsResponse {
    override fun invoke(): JobGetResultsResponse =
        response.use { impl.getResultsHandler.handle(it) }
            .also {
                // The !! requires a non-null setting. A false value returns the parsed results
                // without validating them.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
