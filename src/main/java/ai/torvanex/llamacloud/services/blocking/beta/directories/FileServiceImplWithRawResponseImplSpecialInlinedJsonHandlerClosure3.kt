/*
 * Parses the body of a file add response into FileAddResponse using the injected Jackson mapper.
 * It works as the handler for that call's raw-response path.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileAddResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<FileAddResponse> {

    override fun handle(response: HttpResponse): FileAddResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<FileAddResponse>(),
            )
        } catch (e: Exception) {
            // Reading failures and mapping failures end up as the same invalid-data exception,
            // with the original exception attached as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
