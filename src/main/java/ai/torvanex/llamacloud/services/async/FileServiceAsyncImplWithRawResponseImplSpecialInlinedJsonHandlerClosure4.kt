/*
 * Response handler that parses the JSON response body into a PresignedUrl using the supplied
 * mapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.PresignedUrl
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<PresignedUrl> {

    override fun handle(response: HttpResponse): PresignedUrl =
        try {
            jsonMapper.readValue(response.body(), PresignedUrlTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
