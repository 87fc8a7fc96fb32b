/*
 * Converts the raw response of a status call into a managed ingestion status. The status handler
 * parses the body, the response is closed, and the result is then validated if requested.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal class DocumentServiceImplWithRawResponseImplGetStatusClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ManagedIngestionStatusResponse {

    override fun invoke(): ManagedIngestionStatusResponse =
        response
            .use { impl.getStatusHandler.handle(it) }
            .apply {
                // The !! makes an unset responseValidation fail here rather than default to false.
                // On success, apply hands back the parsed status unchanged.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
