/*
 * Maps an HTTP response body, read as JSON, into a RetrievalGrepPageResponse; the handler holds no
 * state beyond its JsonMapper, and a failed read is raised as invalid data.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepPageResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<RetrievalGrepPageResponse> {

    override fun handle(response: HttpResponse): RetrievalGrepPageResponse =
        try {
            // If the body does not fit the target type, the mapper throws here and the catch below
            // rewraps it.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<RetrievalGrepPageResponse>() {},
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
