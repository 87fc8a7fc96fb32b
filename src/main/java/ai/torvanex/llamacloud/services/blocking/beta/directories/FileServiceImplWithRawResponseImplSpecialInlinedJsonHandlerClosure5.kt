/*
 * Maps a JSON response body onto FileUploadResponse with the supplied Jackson mapper. It serves as
 * the parsing handler for the upload call's raw-response path.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<FileUploadResponse> {

    override fun handle(response: HttpResponse): FileUploadResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<FileUploadResponse>(),
            )
        } catch (e: Exception) {
            // Decoding errors of any kind, such as malformed JSON or shape mismatches, are wrapped
            // in this invalid-data exception with the original cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
