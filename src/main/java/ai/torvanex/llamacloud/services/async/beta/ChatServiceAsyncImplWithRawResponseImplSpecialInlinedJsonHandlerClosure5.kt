/*
 * Response handler that reads the entire response body as JSON into one ChatStreamResponse with
 * the mapper given at construction.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ChatStreamResponse> {

    override fun handle(response: HttpResponse): ChatStreamResponse {
        // The whole body is bound in one call, and any exception becomes
        // LlamaCloudInvalidDataException with the original as cause.
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ChatStreamResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
