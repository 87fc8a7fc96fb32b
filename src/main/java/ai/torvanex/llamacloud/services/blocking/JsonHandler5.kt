/*
 * Reads an HTTP response body into a CompositeRetrievalResult with Jackson and turns any failure
 * into a LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult

import com.fasterxml.jackson.databind.json.JsonMapper

class JsonHandler5(private val jsonMapper: JsonMapper) : HttpResponse.Handler<CompositeRetrievalResult> {

    override fun handle(response: HttpResponse): CompositeRetrievalResult {
        try {
            // The type token tells Jackson to bind the whole body to CompositeRetrievalResult.
            return jsonMapper.readValue(response.body(), JsonHandler5TypeRef())
        } catch (e: Exception) {
            // Every Exception from reading or mapping the body is wrapped, and the original is
            // kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
