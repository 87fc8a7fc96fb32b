/*
 * Response handler that reads an HTTP response body into FileAddResponse with the given Jackson
 * mapper. AddResponseTypeReference supplies the target type.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileAddResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3 constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<FileAddResponse> {

    override fun handle(response: HttpResponse): FileAddResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                AddResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any exception from reading the body or mapping the JSON becomes
            // LlamaCloudInvalidDataException, with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
