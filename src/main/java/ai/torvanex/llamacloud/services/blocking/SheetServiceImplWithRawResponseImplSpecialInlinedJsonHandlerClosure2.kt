/*
 * Deserializes a response body into a SheetListPageResponse with the given Jackson mapper, acting
 * as the HttpResponse.Handler for that type, and does not close the response itself.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.sheets.SheetListPageResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetListPageResponse> {

    override fun handle(response: HttpResponse): SheetListPageResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<SheetListPageResponse>() {},
            )
        } catch (e: Exception) {
            // Both I/O and mapping errors are wrapped in LlamaCloudInvalidDataException, with the
            // cause kept, so callers see a single error type.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
