/*
 * Maps a response body to a DocumentGetStatusCountsResponse through the injected Jackson mapper
 * and its matching type reference, so callers see one error type on failure.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetStatusCountsResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class DocumentGetStatusCountsResponseJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<DocumentGetStatusCountsResponse> {

    override fun handle(response: HttpResponse): DocumentGetStatusCountsResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                DocumentGetStatusCountsResponseTypeRef(),
            )
        } catch (e: Exception) {
            // Both I/O and mapping errors end up here, and the original exception stays attached
            // as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
