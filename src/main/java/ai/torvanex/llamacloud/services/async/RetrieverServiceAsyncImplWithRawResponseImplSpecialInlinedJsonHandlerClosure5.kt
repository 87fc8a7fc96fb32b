/*
 * Reads the response body as one CompositeRetrievalResult using the supplied Jackson mapper,
 * without closing the response.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

/** A handler for [CompositeRetrievalResult]s. */
class RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<CompositeRetrievalResult> {

    override fun handle(response: HttpResponse): CompositeRetrievalResult =
        try {
            // A type mismatch or malformed JSON throws from this readValue call.
            jsonMapper.readValue(response.body(), jacksonTypeRef<CompositeRetrievalResult>())
        } catch (e: Exception) {
            // That throw is rethrown as LlamaCloudInvalidDataException with the cause kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
