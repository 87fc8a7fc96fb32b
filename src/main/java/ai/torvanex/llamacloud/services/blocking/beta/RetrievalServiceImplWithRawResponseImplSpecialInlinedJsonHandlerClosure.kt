/*
 * Reads the body of an HTTP response as JSON into a RetrievalRetrieveResponse using the mapper
 * passed in, so a body that cannot be read surfaces as invalid data rather than as a Jackson
 * error.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<RetrievalRetrieveResponse> {

    override fun handle(response: HttpResponse): RetrievalRetrieveResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<RetrievalRetrieveResponse>() {},
            )
        } catch (e: Exception) {
            // Any Exception from reading or binding, such as malformed JSON, is wrapped here with
            // the original kept as its cause; Errors are not caught.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
