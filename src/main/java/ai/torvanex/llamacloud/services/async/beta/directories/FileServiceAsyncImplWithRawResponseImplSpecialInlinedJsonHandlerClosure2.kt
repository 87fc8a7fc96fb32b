/*
 * Response handler that reads an HTTP response body into FileListPageResponse with the given
 * Jackson mapper. ListResponseTypeReference supplies the target type.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2 constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<FileListPageResponse> {

    override fun handle(response: HttpResponse): FileListPageResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                ListResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any exception from reading the body or mapping the JSON becomes
            // LlamaCloudInvalidDataException, with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
