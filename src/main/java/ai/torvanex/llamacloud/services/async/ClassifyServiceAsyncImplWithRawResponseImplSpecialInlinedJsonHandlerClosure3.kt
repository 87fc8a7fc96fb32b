/*
 * Response handler that deserializes a raw HTTP body into a cancel response with a Jackson mapper.
 * It uses a Kotlin type reference to tell the mapper the target type. Every failure surfaces as
 * one library exception type.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyCancelResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ClassifyCancelResponse> {
    override fun handle(response: HttpResponse): ClassifyCancelResponse {
        try {
            // This handler reads the body but does not close the response; the caller must close
            // it.
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<ClassifyCancelResponse>(),
            )
        } catch (e: Exception) {
            // Any exception while reading, whether from I/O or mapping, is wrapped in
            // LlamaCloudInvalidDataException with the original kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
