/*
 * Finishes an aggregate call from an HTTP response that has already arrived. The wrapper's
 * aggregate handler parses the response, and the result is validated if that option is on. The
 * result is then built into an async page along with the original params.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePageAsync
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregateParams

internal class AgentDataServiceAsyncImplWithRawResponseImplAggregateClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: AgentDataAggregateParams,
) : () -> AgentDataAggregatePageAsync {

    override fun invoke(): AgentDataAggregatePageAsync {
        // use closes the response even when the handler throws. Validation runs on the parsed
        // object and needs responseValidation to be non-null, or !! throws.
        val response =
            httpResponse.use { impl.aggregateHandler.handle(it) }
                .also { if (requestOptions.responseValidation!!) it.validate() }

        // The page gets a new service and the stream handler executor, both built from the
        // wrapper's client options.
        return AgentDataAggregatePageAsync.builder()
            .service(AgentDataServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(response)
            .build()
    }
}
