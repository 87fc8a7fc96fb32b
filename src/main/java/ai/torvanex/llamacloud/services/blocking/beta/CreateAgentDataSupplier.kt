/*
 * When invoked, reads a create response into AgentData with impl.createHandler, closes the HTTP
 * response, and validates the result only if the request options turn validation on.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

internal class CreateAgentDataSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentData {

    override fun invoke(): AgentData {
        return httpResponse.use { impl.createHandler.handle(it) }
            .also {
                // The !! throws if responseValidation was never set.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
