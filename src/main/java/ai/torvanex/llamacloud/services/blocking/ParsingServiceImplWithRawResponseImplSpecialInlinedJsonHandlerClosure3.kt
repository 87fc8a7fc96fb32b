/*
 * Maps a JSON response body to ParsingCancelResponse through the injected Jackson mapper. The
 * mapper's configuration decides how strictly fields are matched.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ParsingCancelResponse> {

    override fun handle(response: HttpResponse): ParsingCancelResponse =
        try {
            // The body is read straight from the response, while closing the response is left to
            // the caller.
            jsonMapper.readValue(response.body(), object : TypeReference<ParsingCancelResponse>() {})
        } catch (e: Exception) {
            // Every exception from reading or mapping is wrapped, so callers only need to handle
            // LlamaCloudInvalidDataException.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
