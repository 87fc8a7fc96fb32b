/*
 * When invoked, parses a delete-by-query response through impl.deleteByQueryHandler. It closes the
 * HTTP response afterwards and then optionally validates the parsed
 * AgentDataDeleteByQueryResponse.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse

internal class DeleteByQueryAgentDataSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentDataDeleteByQueryResponse {

    override fun invoke(): AgentDataDeleteByQueryResponse {
        return httpResponse.use { impl.deleteByQueryHandler.handle(it) }
            .also {
                // Validation runs after the response is already closed; a null responseValidation
                // makes the !! throw.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
