/*
 * Response handler that reads the HTTP body with the injected Jackson mapper into the type
 * described by PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1,
 * returning the result untyped as Any.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException

import com.fasterxml.jackson.databind.json.JsonMapper

class PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(private val jsonMapper: JsonMapper) : HttpResponse.Handler<Any> {
    override fun handle(response: HttpResponse): Any {
        try {
            return jsonMapper.readValue(response.body(), PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1())
        } catch (e: Exception) {
            // Any failure while reading or mapping the body is rethrown as
            // LlamaCloudInvalidDataException, with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
