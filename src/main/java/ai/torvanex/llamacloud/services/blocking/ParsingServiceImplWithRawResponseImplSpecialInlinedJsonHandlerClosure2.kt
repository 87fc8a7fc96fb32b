/*
 * Deserializes a response body into ParsingListPageResponse, the raw page data that the list call
 * later wraps into a page, using the supplied Jackson mapper.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingListPageResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ParsingListPageResponse> {

    override fun handle(response: HttpResponse): ParsingListPageResponse =
        try {
            // The response is not closed here, so closing it is left to the caller of handle.
            jsonMapper.readValue(response.body(), object : TypeReference<ParsingListPageResponse>() {})
        } catch (e: Exception) {
            // Catching Exception means malformed JSON, type mismatches and stream errors all reach
            // the caller as this one exception type, with the cause kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
