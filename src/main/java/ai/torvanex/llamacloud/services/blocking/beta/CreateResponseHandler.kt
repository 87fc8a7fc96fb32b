/*
 * Deserializes a create-chat HTTP body into ChatCreateResponse with Jackson, using the injected
 * mapper so that its configuration applies.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class CreateResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<ChatCreateResponse> {

    /**
     * Read or parse failures become LlamaCloudInvalidDataException
     * with the original as cause.
     */
    override fun handle(response: HttpResponse): ChatCreateResponse {
        try {
            // jacksonTypeRef keeps the full generic type for Jackson, and the whole body is read
            // as one JSON value.
            return jsonMapper.readValue(response.body(), jacksonTypeRef<ChatCreateResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
