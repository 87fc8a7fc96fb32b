/*
 * Turns an HTTP response body into a ParsingListPageResponse by reading it with the given Jackson
 * mapper and ParsingListPageResponseTypeRef.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.ParsingListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper

internal class ListPageResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ParsingListPageResponse> {

    override fun handle(response: HttpResponse): ParsingListPageResponse {
        return try {
            jsonMapper.readValue(response.body(), ParsingListPageResponseTypeRef())
        } catch (e: Exception) {
            // Any failure while reading or mapping the body, of any exception type, is rethrown as
            // LlamaCloudInvalidDataException with the original as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
