/*
 * Response handler that reads the body as a JSON array of Pipeline objects, using
 * PipelineListJsonTypeRef so that the element type survives.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.Pipeline

import com.fasterxml.jackson.databind.json.JsonMapper

class PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
            private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<List<Pipeline>> {
    override fun handle(response: HttpResponse): List<Pipeline> {
        // Any exception from reading or mapping the array, including an element that does not fit,
        // is rethrown as LlamaCloudInvalidDataException with the original as its cause.
        try {
            return jsonMapper.readValue(response.body(), PipelineListJsonTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
