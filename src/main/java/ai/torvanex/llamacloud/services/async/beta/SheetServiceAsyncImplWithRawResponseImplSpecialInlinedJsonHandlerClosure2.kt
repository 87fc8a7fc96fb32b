/*
 * Reads a SheetListPageResponse from the response body with the given JsonMapper and
 * ListPageResponseTypeReference.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetListPageResponse> {

    override fun handle(response: HttpResponse): SheetListPageResponse {
        try {
            return jsonMapper.readValue(response.body(), ListPageResponseTypeReference())
        } catch (e: Exception) {
            // Every exception from reading or mapping the body, including I/O failures, becomes
            // LlamaCloudInvalidDataException carrying the original as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
