/*
 * Decodes the JSON body of an HTTP response into a RetrievalFindPageResponse through the injected
 * JsonMapper, and reports any failure as LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindPageResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<RetrievalFindPageResponse> {

    override fun handle(response: HttpResponse): RetrievalFindPageResponse =
        try {
            // The anonymous TypeReference subclass keeps the full target type at runtime, so the
            // mapper knows exactly which type to bind the body to.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<RetrievalFindPageResponse>() {},
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
