/*
 * Response handler that reads the response body as JSON and binds it to ChatGetSummaryResponse
 * using the mapper given at construction.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ChatGetSummaryResponse> {

    override fun handle(response: HttpResponse): ChatGetSummaryResponse {
        // Any read or mapping exception is rethrown as LlamaCloudInvalidDataException, with the
        // underlying exception kept as its cause.
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ChatGetSummaryResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
