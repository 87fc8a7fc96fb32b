/*
 * Response handler that reads an HTTP response body into FileGetResponse with the given Jackson
 * mapper. GetResponseTypeReference supplies the target type.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileGetResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4 constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<FileGetResponse> {

    override fun handle(response: HttpResponse): FileGetResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                GetResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any exception from reading the body or mapping the JSON becomes
            // LlamaCloudInvalidDataException, with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
