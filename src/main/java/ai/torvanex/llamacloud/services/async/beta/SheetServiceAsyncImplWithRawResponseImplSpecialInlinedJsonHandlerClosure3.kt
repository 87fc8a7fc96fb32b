/*
 * Reads a SheetDeleteJobResponse from the response body with the given JsonMapper and
 * DeleteJobResponseTypeReference.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetDeleteJobResponse> {

    override fun handle(response: HttpResponse): SheetDeleteJobResponse {
        try {
            return jsonMapper.readValue(response.body(), DeleteJobResponseTypeReference())
        } catch (e: Exception) {
            // Any failure while reading or mapping the body surfaces as
            // LlamaCloudInvalidDataException, with the underlying exception attached as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
