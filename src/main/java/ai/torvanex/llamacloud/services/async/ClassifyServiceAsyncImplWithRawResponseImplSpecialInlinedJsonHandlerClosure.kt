/*
 * Response handler that deserializes a raw HTTP body into a create response with a Jackson mapper.
 * It uses a Kotlin type reference to tell the mapper the target type. Every failure surfaces as
 * one library exception type.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classify.ClassifyCreateResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ClassifyCreateResponse> {
    override fun handle(response: HttpResponse): ClassifyCreateResponse {
        try {
            // This handler reads the body but does not close the response; the caller must close
            // it.
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<ClassifyCreateResponse>(),
            )
        } catch (e: Exception) {
            // Any exception while reading, whether from I/O or mapping, is wrapped in
            // LlamaCloudInvalidDataException with the original kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
