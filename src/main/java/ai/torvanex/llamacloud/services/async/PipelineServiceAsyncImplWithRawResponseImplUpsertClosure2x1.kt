/*
 * Deferred parser for an upsert response: on invocation it decodes the body with the service's
 * upsert handler and validates the Pipeline when asked to.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceAsyncImplWithRawResponseImplUpsertClosure2x1(
    private val response: HttpResponse,
    private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Pipeline {

    override fun invoke(): Pipeline {
        // use releases the response after handling, including when the handler throws.
        val parsedResponse = response.use { impl.upsertHandler.handle(it) }
        // A null responseValidation throws NullPointerException, and validate runs only when the
        // value is true.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
