/*
 * Converts a summary HTTP body into ChatGetSummaryResponse with the injected Jackson mapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class GetSummaryResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<ChatGetSummaryResponse> {

    /**
     * Any exception while reading or mapping the body, including errors thrown by body(), is
     * rethrown as LlamaCloudInvalidDataException with the original as its cause.
     */
    override fun handle(response: HttpResponse): ChatGetSummaryResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<ChatGetSummaryResponse>(),
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
