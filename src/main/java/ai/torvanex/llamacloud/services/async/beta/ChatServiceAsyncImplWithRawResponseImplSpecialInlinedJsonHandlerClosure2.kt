/*
 * Response handler that maps the response body, read as JSON with the mapper given at
 * construction, into a ChatRetrieveResponse.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ChatRetrieveResponse> {

    override fun handle(response: HttpResponse): ChatRetrieveResponse {
        // Every failure while reading or binding is wrapped in LlamaCloudInvalidDataException,
        // keeping the original exception as its cause.
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ChatRetrieveResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
