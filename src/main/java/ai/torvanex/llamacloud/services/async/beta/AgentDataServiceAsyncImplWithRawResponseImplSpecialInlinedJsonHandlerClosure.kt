/*
 * Decodes an HTTP response body as JSON into AgentData using the given Jackson mapper. Any read or
 * mapping failure becomes the client's invalid-data error.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<AgentData> {

    override fun handle(response: HttpResponse): AgentData {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<AgentData>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
