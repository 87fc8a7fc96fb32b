/*
 * Response handler that reads an HTTP response body into FileUpdateResponse with the given Jackson
 * mapper. UpdateResponseTypeReference supplies the target type.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileUpdateResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<FileUpdateResponse> {

    override fun handle(response: HttpResponse): FileUpdateResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                UpdateResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any exception from reading the body or mapping the JSON is rethrown as
            // LlamaCloudInvalidDataException, with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
