/*
 * Deserializes a response body into ClassifyGetResponse with the supplied Jackson mapper, serving
 * as an HttpResponse.Handler for get calls.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyGetResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ClassifyGetResponse> {
    override fun handle(response: HttpResponse): ClassifyGetResponse {
        try {
            return jsonMapper.readValue(
                response.body(), ClassifyGetResponseTypeReference())
        } catch (e: Exception) {
            // Any failure, whether reading body() or mapping JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original cause kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
