/*
 * Turns an HTTP response body into a ParsingCreateResponse by reading it with the given Jackson
 * mapper and ParsingCreateResponseTypeRef.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse
import com.fasterxml.jackson.databind.json.JsonMapper

internal class CreateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ParsingCreateResponse> {

    override fun handle(response: HttpResponse): ParsingCreateResponse {
        return try {
            jsonMapper.readValue(response.body(), ParsingCreateResponseTypeRef())
        } catch (e: Exception) {
            // Any failure while reading or mapping the body, of any exception type, is rethrown as
            // LlamaCloudInvalidDataException with the original as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
