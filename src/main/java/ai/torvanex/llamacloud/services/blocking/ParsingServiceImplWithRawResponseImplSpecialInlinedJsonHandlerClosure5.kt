/*
 * Deserializes a JSON response body into ParsingListVersionsResponse. The list-versions call uses
 * this to turn the raw HTTP reply into a typed result.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ParsingListVersionsResponse> {

    override fun handle(response: HttpResponse): ParsingListVersionsResponse =
        try {
            // The response stays open after this call, because the calling code closes it, for
            // example through use.
            jsonMapper.readValue(response.body(), object : TypeReference<ParsingListVersionsResponse>() {})
        } catch (e: Exception) {
            // Any exception thrown while reading or mapping the body is rewrapped with its cause,
            // so callers only see LlamaCloudInvalidDataException.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
