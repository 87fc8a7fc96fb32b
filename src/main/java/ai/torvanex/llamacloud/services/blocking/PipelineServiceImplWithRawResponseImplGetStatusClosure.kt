/*
 * Turns a status response into a ManagedIngestionStatusResponse through impl's getStatusHandler,
 * with use closing the response even if the handler fails.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal class PipelineServiceImplWithRawResponseImplGetStatusClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ManagedIngestionStatusResponse {

    override operator fun invoke(): ManagedIngestionStatusResponse =
        response
            .use { impl.getStatusHandler.handle(it) }
            .also {
                // Validation is optional per request, but responseValidation must be non-null;
                // validate runs only after parsing succeeded and the response was closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
