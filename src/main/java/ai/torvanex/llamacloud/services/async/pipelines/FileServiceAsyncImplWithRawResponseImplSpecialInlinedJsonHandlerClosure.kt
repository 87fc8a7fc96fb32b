/*
 * Deserializes a response body as a JSON array of PipelineFile with the supplied JsonMapper, using
 * a type token that keeps the element type.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<List<PipelineFile>> {

    override fun handle(response: HttpResponse): List<PipelineFile> {
        try {
            return jsonMapper.readValue(response.body(), PipelineFileListTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
