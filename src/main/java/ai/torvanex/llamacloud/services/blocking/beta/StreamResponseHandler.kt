/*
 * Maps an HTTP body to ChatStreamResponse with the injected Jackson mapper, reading the entire
 * body as a single JSON value.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class StreamResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<ChatStreamResponse> {

    override fun handle(response: HttpResponse): ChatStreamResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<ChatStreamResponse>())
        } catch (e: Exception) {
            // The original exception stays as the cause, so the underlying Jackson or I/O error
            // remains visible.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
