/*
 * Finishes a search call from an HTTP response that has already arrived. The search handler parses
 * the response, and the result is validated if that option is on. The result is then built into an
 * async page that holds the original search params.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPageAsync
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchParams

internal class AgentDataServiceAsyncImplWithRawResponseImplSearchClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: AgentDataSearchParams,
) : () -> AgentDataSearchPageAsync {

    override fun invoke(): AgentDataSearchPageAsync {
        // use closes the response even if the handler throws, so validation works only on the
        // parsed object.
        val response =
            httpResponse.use { impl.searchHandler.handle(it) }.also {
                if (requestOptions.responseValidation!!) it.validate()
            }

        // A new service and the stream handler executor both come from the same client options as
        // the wrapper.
        return AgentDataSearchPageAsync.builder()
            .service(AgentDataServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(response)
            .build()
    }
}
