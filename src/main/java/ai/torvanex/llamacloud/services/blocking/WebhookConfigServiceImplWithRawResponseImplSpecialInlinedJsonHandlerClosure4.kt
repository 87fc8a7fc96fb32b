/*
 * Reads an HTTP response body as a JSON array of WebhookConfigResponse objects and serves as an
 * HttpResponse.Handler for list results.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<List<WebhookConfigResponse>> {
    override fun handle(response: HttpResponse): List<WebhookConfigResponse> =
        try {
            // jacksonTypeRef keeps the element type, which erasure would otherwise lose, so each
            // array entry is built as a WebhookConfigResponse rather than a generic map.
            jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<List<WebhookConfigResponse>>()
            )
        } catch (e: Exception) {
            // Any read or mapping error is wrapped in LlamaCloudInvalidDataException, with the
            // original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
