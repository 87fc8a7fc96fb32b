/*
 * Parses an HTTP response into an extraction job with the get handler when invoked, closes the
 * response, and validates the job only when the request options enable response validation.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractV2Job

internal class ExtractServiceImplWithRawResponseImplGetClosure(
    private val response: HttpResponse,
    private val impl: ExtractServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ExtractV2Job> {

    override fun invoke(): ExtractV2Job {
        val job =
            response.use {
                impl.getHandler.handle(it)
            }
        // responseValidation must not be null here, or the !! throws.
        if (requestOptions.responseValidation!!) {
            job.validate()
        }
        return job
    }
}
