/*
 * Response handler that maps the JSON body onto a SheetDeleteJobResponse with the given Jackson
 * mapper. Closing the response is left to whoever calls handle.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<SheetDeleteJobResponse> {

    override fun handle(response: HttpResponse): SheetDeleteJobResponse =
        try {
            // jacksonTypeRef passes the complete target type to Jackson for binding.
            jsonMapper.readValue(response.body(), jacksonTypeRef<SheetDeleteJobResponse>())
        } catch (e: Exception) {
            // Any failure while reading or binding surfaces as LlamaCloudInvalidDataException,
            // with the underlying exception attached as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
