/*
 * Reads a response body as JSON into a Pipeline with the given Jackson mapper, for use as an
 * HttpResponse.Handler.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.Pipeline
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<Pipeline> {
    override fun handle(response: HttpResponse): Pipeline {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<Pipeline>())
        } catch (e: Exception) {
            // Any failure while reading the body or mapping it, such as malformed JSON, is
            // rethrown as LlamaCloudInvalidDataException with the original as cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
