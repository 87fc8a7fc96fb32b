/*
 * Reads a delete call's JSON response body into AgentDataDeleteResponse using the given Jackson
 * mapper. Any exception thrown while reading or mapping is turned into the client's invalid-data
 * error.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<AgentDataDeleteResponse> {

    override fun handle(response: HttpResponse): AgentDataDeleteResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<AgentDataDeleteResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
