/*
 * Reads an HTTP response body holding a JSON array into a list of Retriever objects, and turns any
 * failure into a LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.retrievers.Retriever

import com.fasterxml.jackson.databind.json.JsonMapper

class JsonHandler3(private val jsonMapper: JsonMapper) : HttpResponse.Handler<List<Retriever>> {

    override fun handle(response: HttpResponse): List<Retriever> {
        try {
            // The TypeReference keeps the element type, so each item is bound as a Retriever
            // rather than a plain map.
            return jsonMapper.readValue(response.body(), JsonHandler3TypeRef())
        } catch (e: Exception) {
            // Every Exception from reading or mapping is wrapped, and the original is kept as the
            // cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
