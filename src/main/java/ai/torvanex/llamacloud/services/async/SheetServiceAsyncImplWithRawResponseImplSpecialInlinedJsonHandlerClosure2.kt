/*
 * Response handler that reads the body as JSON into a SheetListPageResponse using the supplied
 * JsonMapper. It leaves the response open for the caller to close.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.sheets.SheetListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<SheetListPageResponse> {

    override fun handle(response: HttpResponse): SheetListPageResponse =
        try {
            // The reified type reference tells Jackson exactly which type to build from the body.
            jsonMapper.readValue(response.body(), jacksonTypeRef<SheetListPageResponse>())
        } catch (e: Exception) {
            // Both body-reading and mapping failures are caught here and wrapped in
            // LlamaCloudInvalidDataException, with the cause preserved.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
