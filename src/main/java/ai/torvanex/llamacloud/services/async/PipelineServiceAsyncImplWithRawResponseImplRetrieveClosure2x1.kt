/*
 * Deferred step that reads a raw retrieve response into a PipelineRetrieveResponse with the impl's
 * retrieveHandler, then closes the response.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse

internal class PipelineServiceAsyncImplWithRawResponseImplRetrieveClosure2x1(
            private val response: HttpResponse,
            private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
            private val requestOptions: RequestOptions,
) : () -> PipelineRetrieveResponse {
    /**
     * Validation happens only after use has closed the response. When responseValidation is true
     * the whole parsed object is validated, and when it is null the !! throws.
     */
    override fun invoke(): PipelineRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
