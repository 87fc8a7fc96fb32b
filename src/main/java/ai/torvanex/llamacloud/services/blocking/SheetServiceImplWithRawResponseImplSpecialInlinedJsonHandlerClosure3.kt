/*
 * Maps the JSON body of a response to a SheetDeleteJobResponse through the supplied JsonMapper,
 * serving as the HttpResponse.Handler for that result, and leaves closing the response to the
 * caller.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetDeleteJobResponse> {

    override fun handle(response: HttpResponse): SheetDeleteJobResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<SheetDeleteJobResponse>() {},
            )
        } catch (e: Exception) {
            // Any exception from reading or parsing is converted to
            // LlamaCloudInvalidDataException, with the original attached as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
