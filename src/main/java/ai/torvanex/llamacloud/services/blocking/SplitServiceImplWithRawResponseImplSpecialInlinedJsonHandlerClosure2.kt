/*
 * Handler that reads a response body into a SplitListPageResponse with the given Jackson mapper;
 * this is the raw page payload, not the SplitListPage wrapper.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.split.SplitListPageResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SplitListPageResponse> {
    override fun handle(
        response: HttpResponse
    ): SplitListPageResponse =
        try {
            // The anonymous TypeReference hands Jackson the full target type to bind the body to.
            jsonMapper.readValue(
                response.body(),
                object :
                    TypeReference<SplitListPageResponse>() {},
            )
        } catch (e: Exception) {
            // Any exception, whether I/O or malformed JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
