/*
 * Response handler that reads the whole response body as JSON into a ChatCreateResponse using the
 * JSON mapper given at construction.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ChatCreateResponse> {

    override fun handle(response: HttpResponse): ChatCreateResponse {
        // Any exception from reading or mapping, such as malformed or mismatched JSON, surfaces as
        // LlamaCloudInvalidDataException with the original as cause.
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ChatCreateResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
