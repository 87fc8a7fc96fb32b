/*
 * Turns an HTTP response body into a ParsingGetResponse by reading it with the given Jackson
 * mapper and GetResponseTypeRef.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import com.fasterxml.jackson.databind.json.JsonMapper

internal class GetResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ParsingGetResponse> {

    override fun handle(response: HttpResponse): ParsingGetResponse {
        return try {
            jsonMapper.readValue(response.body(), GetResponseTypeRef())
        } catch (e: Exception) {
            // Any failure while reading or mapping the body, of any exception type, is rethrown as
            // LlamaCloudInvalidDataException with the original as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
