/*
 * Deserializes a sync-index response body from JSON into an IndexSyncResponse, using the given
 * Jackson mapper and a type reference that carries the target type.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class WithRawResponseIndexSyncHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexSyncResponse> {

    override fun handle(response: HttpResponse): IndexSyncResponse {
        try {
            return jsonMapper.readValue(response.body(), WithRawResponseIndexSyncTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
