/*
 * Response handler that deserializes the HTTP body into a ManagedIngestionStatusResponse using the
 * injected Jackson mapper and the SpecialJsonHandler6Type type token.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(private val jsonMapper: JsonMapper) : HttpResponse.Handler<ManagedIngestionStatusResponse> {
    override fun handle(response: HttpResponse): ManagedIngestionStatusResponse {
        try {
            // The type token passes the full target type to Jackson rather than a raw class.
            return jsonMapper.readValue(response.body(), SpecialJsonHandler6Type())
        } catch (e: Exception) {
            // Any read or mapping error becomes LlamaCloudInvalidDataException, with the cause
            // kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
