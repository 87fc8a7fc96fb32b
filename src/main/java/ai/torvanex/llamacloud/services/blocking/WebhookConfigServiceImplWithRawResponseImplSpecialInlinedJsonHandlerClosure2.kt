/*
 * Implements HttpResponse.Handler by reading the response body with the supplied JsonMapper into a
 * single WebhookConfigResponse.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<WebhookConfigResponse> {
    override fun handle(response: HttpResponse): WebhookConfigResponse =
        try {
            // The body goes straight to Jackson, and this handler neither closes the response nor
            // validates the result, so both are left to its caller.
            jsonMapper.readValue(response.body(), jacksonTypeRef<WebhookConfigResponse>())
        } catch (e: Exception) {
            // Every exception from reading or mapping is caught and rethrown as
            // LlamaCloudInvalidDataException, keeping the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
