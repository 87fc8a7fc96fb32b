/*
 * Decodes a response body as JSON into a PresignedUrl, and the target type is inferred from the
 * return type through jacksonTypeRef.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.PresignedUrl
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

internal class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<PresignedUrl> {

    override fun handle(response: HttpResponse): PresignedUrl {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef())
        } catch (e: Exception) {
            // Any exception raised while reading or mapping the body is rethrown as a
            // LlamaCloudInvalidDataException with the original attached as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
