/*
 * Converts a response's JSON body into a PresignedUrl using the supplied JsonMapper, acting as the
 * HttpResponse.Handler for that type and leaving the response open for its caller to close.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.PresignedUrl
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<PresignedUrl> {

    override fun handle(response: HttpResponse): PresignedUrl {
        try {
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<PresignedUrl>() {},
            )
        } catch (e: Exception) {
            // Any failure while reading or mapping the body is rethrown as
            // LlamaCloudInvalidDataException wrapping the original exception.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
