/*
 * Reads a response body into a DocumentSyncResponse with the given Jackson mapper, and any failure
 * becomes a library invalid-data exception.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentSyncResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class DocumentSyncResponseJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<DocumentSyncResponse> {

    override fun handle(response: HttpResponse): DocumentSyncResponse {
        try {
            // A new type reference is built on each call; the class holds no state, so every
            // instance reads the same way.
            return jsonMapper.readValue(response.body(), DocumentSyncResponseTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
