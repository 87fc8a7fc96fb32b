/*
 * Response handler that deserializes the response body as JSON into a ChatListPageResponse with
 * the mapper given at construction.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ChatListPageResponse> {

    override fun handle(response: HttpResponse): ChatListPageResponse {
        // A body that cannot be read or bound to the page type is reported as
        // LlamaCloudInvalidDataException, with the original exception as cause.
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ChatListPageResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
