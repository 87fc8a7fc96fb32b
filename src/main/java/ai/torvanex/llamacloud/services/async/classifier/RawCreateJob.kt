/*
 * A deferred reader for a create response. When it is invoked, it parses the body with the
 * service's createHandler, closes the response, and then validates the ClassifyJob if validation
 * is switched on.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classifier.jobs.ClassifyJob

internal class RawCreateJob(
    private val response: HttpResponse,
    private val impl: JobServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ClassifyJob {
    override fun invoke(): ClassifyJob =
        response.use { impl.createHandler.handle(it) }
            .also {
                // responseValidation must be non-null at this point, because !! throws
                // NullPointerException otherwise. Validation runs only after the response has been
                // closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
