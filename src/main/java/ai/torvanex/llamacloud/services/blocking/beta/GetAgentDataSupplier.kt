/*
 * On invocation, reads a get response into AgentData with impl.getHandler, closes the HTTP
 * response, and validates the result if the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

internal class GetAgentDataSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentData {

    override fun invoke(): AgentData {
        return httpResponse.use { impl.getHandler.handle(it) }
            .also {
                // The !! throws when responseValidation is null.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
