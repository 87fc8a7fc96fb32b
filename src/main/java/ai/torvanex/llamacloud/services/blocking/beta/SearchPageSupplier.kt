/*
 * Lazily builds an AgentDataSearchPage from a raw search HTTP response. Invoking it parses the
 * body with impl.searchHandler and validates the parsed response when validation is on. It then
 * wraps the result with the original search params and a service made from impl's client options.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPage
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPageResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchParams

internal class SearchPageSupplier(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: AgentDataSearchParams,
) : () -> AgentDataSearchPage {

    override fun invoke(): AgentDataSearchPage {
        return httpResponse
            .use { impl.searchHandler.handle(it) }
            .also {
                // responseValidation must be non-null; otherwise the !! throws
                // NullPointerException.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let { agentDataSearchPageResponse: AgentDataSearchPageResponse ->
                AgentDataSearchPage.builder()
                    .service(AgentDataServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(agentDataSearchPageResponse)
                    .build()
            }
    }
}
