/*
 * Lazily turns a raw aggregate HTTP response into an AgentDataAggregatePage. When invoked, it
 * parses the body with the aggregate handler from impl and validates the result only if response
 * validation is on. It then wraps the result together with the original params and a service built
 * from impl's client options.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePage
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePageResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregateParams

internal class AggregatePageSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: AgentDataAggregateParams,
) : () -> AgentDataAggregatePage {

    override fun invoke(): AgentDataAggregatePage {
        return httpResponse
            .use { impl.aggregateHandler.handle(it) }
            .also {
                // responseValidation must already be set here; if it is null, the !! throws
                // NullPointerException.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let { agentDataAggregatePageResponse: AgentDataAggregatePageResponse ->
                AgentDataAggregatePage.builder()
                    .service(AgentDataServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(agentDataAggregatePageResponse)
                    .build()
            }
    }
}
