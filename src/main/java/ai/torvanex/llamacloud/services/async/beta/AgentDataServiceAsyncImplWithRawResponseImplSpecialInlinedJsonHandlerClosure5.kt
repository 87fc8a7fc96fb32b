/*
 * Reads a raw HTTP response body as JSON into a delete-by-query response, using the injected
 * Jackson mapper and a type reference for that class, and holds no state beyond the mapper.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AgentDataDeleteByQueryResponse> {

    override fun handle(response: HttpResponse): AgentDataDeleteByQueryResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<AgentDataDeleteByQueryResponse>(),
            )
        } catch (e: Exception) {
            // Any exception from reading, such as malformed JSON or a failed body read, is
            // rethrown as this error with the original kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
