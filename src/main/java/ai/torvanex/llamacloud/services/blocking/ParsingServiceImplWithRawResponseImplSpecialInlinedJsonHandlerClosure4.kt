/*
 * Converts a JSON response body into ParsingGetResponse with the given Jackson mapper. Any read or
 * mapping error becomes one library exception.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ParsingGetResponse> {

    override fun handle(response: HttpResponse): ParsingGetResponse =
        try {
            // The TypeReference carries the full target type to Jackson, and closing the response
            // is left to the caller.
            jsonMapper.readValue(response.body(), object : TypeReference<ParsingGetResponse>() {})
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the underlying parse or I/O error
            // can still be inspected.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
