/*
 * Deserializes a response body into ClassifyCancelResponse with the supplied Jackson mapper,
 * serving as an HttpResponse.Handler for cancel calls.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyCancelResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ClassifyCancelResponse> {
    override fun handle(response: HttpResponse): ClassifyCancelResponse {
        try {
            return jsonMapper.readValue(
                response.body(), ClassifyCancelResponseTypeReference())
        } catch (e: Exception) {
            // Any failure, whether reading body() or mapping JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
