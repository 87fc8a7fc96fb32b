/*
 * Deserializes a response body into ClassifyCreateResponse with the supplied Jackson mapper,
 * serving as an HttpResponse.Handler for create calls.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyCreateResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ClassifyCreateResponse> {
    override fun handle(response: HttpResponse): ClassifyCreateResponse {
        try {
            return jsonMapper.readValue(
                response.body(), ClassifyCreateResponseTypeReference())
        } catch (e: Exception) {
            // Any failure, whether reading body() or mapping JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
