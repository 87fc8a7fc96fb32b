/*
 * Parses an HTTP response body as JSON into AgentData through the injected JsonMapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class AgentDataResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AgentData> {

    override fun handle(response: HttpResponse): AgentData {
        try {
            // jacksonTypeRef supplies AgentData as the target type for readValue.
            return jsonMapper.readValue(response.body(), jacksonTypeRef<AgentData>())
        } catch (e: Exception) {
            // Anything thrown inside the try, including from response.body(), is wrapped with the
            // original exception as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
