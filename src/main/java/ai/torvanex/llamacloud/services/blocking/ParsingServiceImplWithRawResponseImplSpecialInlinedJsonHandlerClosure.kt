/*
 * Reads an HTTP response body as JSON into a ParsingCreateResponse with the given Jackson mapper.
 * The anonymous TypeReference hands Jackson the exact target type.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ParsingCreateResponse> {

    override fun handle(response: HttpResponse): ParsingCreateResponse =
        try {
            // The response is not closed here, so closing it is left to whoever calls handle.
            jsonMapper.readValue(response.body(), object : TypeReference<ParsingCreateResponse>() {})
        } catch (e: Exception) {
            // Any failure while reading or mapping the body is rethrown as
            // LlamaCloudInvalidDataException with the original cause attached.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
