/*
 * Deserializes a list-index response body from JSON into an IndexListPageResponse, using the given
 * Jackson mapper and a type reference that carries the target type.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class WithRawResponseIndexListPageHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexListPageResponse> {

    override fun handle(response: HttpResponse): IndexListPageResponse {
        try {
            return jsonMapper.readValue(response.body(), WithRawResponseIndexListPageTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
