/*
 * Parses the JSON body of an HTTP response into a RetrievalReadResponse with the given JsonMapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<RetrievalReadResponse> {

    override fun handle(response: HttpResponse): RetrievalReadResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<RetrievalReadResponse>() {},
            )
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the parse or I/O detail is not lost,
            // while a bad body still surfaces as one exception type.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
