/*
 * Response handler that maps a JSON response body onto a FileListPageResponse through the supplied
 * mapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.FileListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<FileListPageResponse> {

    override fun handle(response: HttpResponse): FileListPageResponse =
        try {
            jsonMapper.readValue(response.body(), ListPageResponseTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
