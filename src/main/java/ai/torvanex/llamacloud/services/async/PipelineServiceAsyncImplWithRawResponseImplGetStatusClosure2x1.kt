/*
 * Deferred step that reads a raw status response into a ManagedIngestionStatusResponse with the
 * impl's getStatusHandler and closes the response.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal class PipelineServiceAsyncImplWithRawResponseImplGetStatusClosure2x1(
            private val response: HttpResponse,
            private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
            private val requestOptions: RequestOptions,
) : () -> ManagedIngestionStatusResponse {
    /**
     * When responseValidation is true, validate runs on the parsed status object. When it is
     * false, the object is returned as parsed. When it is null, !! throws.
     */
    override fun invoke(): ManagedIngestionStatusResponse =
        response
            .use { impl.getStatusHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
