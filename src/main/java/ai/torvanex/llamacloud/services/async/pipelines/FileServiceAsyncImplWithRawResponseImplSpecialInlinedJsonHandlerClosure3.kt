/*
 * Deserializes a response body into a FileListPageResponse with the supplied JsonMapper, and this
 * is the handler used for listing pipeline files.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.files.FileListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<FileListPageResponse> {

    override fun handle(response: HttpResponse): FileListPageResponse {
        try {
            return jsonMapper.readValue(response.body(), FileListPageResponseTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
