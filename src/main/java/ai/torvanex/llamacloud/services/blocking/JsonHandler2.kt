/*
 * Reads an HTTP response body into a Retriever with Jackson and turns any failure into a
 * LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.retrievers.Retriever

import com.fasterxml.jackson.databind.json.JsonMapper

class JsonHandler2(private val jsonMapper: JsonMapper) : HttpResponse.Handler<Retriever> {

    override fun handle(response: HttpResponse): Retriever {
        try {
            // The type token tells Jackson which target type to bind the body to.
            return jsonMapper.readValue(response.body(), JsonHandler2TypeRef())
        } catch (e: Exception) {
            // Every Exception from reading or mapping the body is wrapped, and the original is
            // kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
