/*
 * Deserializes a response body as a single PipelineFile object with the supplied JsonMapper.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<PipelineFile> {

    override fun handle(response: HttpResponse): PipelineFile {
        try {
            return jsonMapper.readValue(response.body(), PipelineFileTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
