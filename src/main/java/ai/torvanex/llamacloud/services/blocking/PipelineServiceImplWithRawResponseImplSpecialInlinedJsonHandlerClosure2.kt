/*
 * Maps a response body as JSON onto a PipelineRetrieveResponse through the supplied Jackson
 * mapper, acting as an HttpResponse.Handler.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<PipelineRetrieveResponse> {
    override fun handle(response: HttpResponse): PipelineRetrieveResponse {
        try {
            // The body is read and mapped in one call, so a failure in either step ends up in the
            // catch below.
            return jsonMapper.readValue(response.body(), jacksonTypeRef<PipelineRetrieveResponse>())
        } catch (e: Exception) {
            // Every exception is wrapped in LlamaCloudInvalidDataException, with the cause kept,
            // so callers see one error type for bad data.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
