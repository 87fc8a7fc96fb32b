/*
 * Response handler that reads an HTTP response body into FileUploadResponse with the given Jackson
 * mapper. UploadResponseTypeReference supplies the target type.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5 constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<FileUploadResponse> {

    override fun handle(response: HttpResponse): FileUploadResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                UploadResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any exception from reading the body or mapping the JSON is rethrown as
            // LlamaCloudInvalidDataException, with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
