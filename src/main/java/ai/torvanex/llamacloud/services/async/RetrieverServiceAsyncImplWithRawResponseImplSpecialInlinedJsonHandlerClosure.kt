/*
 * Reads the response body as one Retriever with the supplied Jackson mapper; it does not close the
 * response.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.retrievers.Retriever
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

/** A handler for [Retriever]s. */
class RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<Retriever> {

    override fun handle(response: HttpResponse): Retriever =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<Retriever>())
        } catch (e: Exception) {
            // Any Exception, from malformed JSON to a failing body read, becomes this error with
            // the original kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
