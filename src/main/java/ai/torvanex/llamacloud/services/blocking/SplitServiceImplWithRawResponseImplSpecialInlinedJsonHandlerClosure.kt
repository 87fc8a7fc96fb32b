/*
 * Handler that reads a response body into a SplitCreateResponse with the given Jackson mapper,
 * turning any read or mapping failure into one library error type.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.split.SplitCreateResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SplitCreateResponse> {
    override fun handle(
        response: HttpResponse
    ): SplitCreateResponse =
        try {
            // The anonymous TypeReference hands Jackson the full target type to bind the body to.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<SplitCreateResponse>() {},
            )
        } catch (e: Exception) {
            // Any exception, whether I/O or malformed JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
