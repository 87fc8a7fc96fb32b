/*
 * Deserializes a response body into ClassifyListPageResponse with the supplied Jackson mapper,
 * serving as an HttpResponse.Handler for list calls.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ClassifyListPageResponse> {
    override fun handle(response: HttpResponse): ClassifyListPageResponse {
        try {
            return jsonMapper.readValue(
                response.body(), ClassifyListPageResponseTypeReference())
        } catch (e: Exception) {
            // Any failure, whether reading body() or mapping JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
