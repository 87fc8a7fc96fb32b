/*
 * Deferred step that parses a delete response with impl.deleteHandler into an
 * AgentDataDeleteResponse. The HTTP response is closed after parsing, and the result is validated
 * only when response validation is enabled.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse

internal class DeleteAgentDataSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentDataDeleteResponse {

    override fun invoke(): AgentDataDeleteResponse {
        return httpResponse.use { impl.deleteHandler.handle(it) }
            .also {
                // The !! requires responseValidation to be non-null.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
