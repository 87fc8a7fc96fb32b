/*
 * When invoked, parses a delete-by-query response with the wrapper's matching handler, closing the
 * HTTP response whether or not parsing succeeds.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse

internal class AgentDataServiceAsyncImplWithRawResponseImplDeleteByQueryClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentDataDeleteByQueryResponse {

    /**
     * The parsed result is validated only if responseValidation is true, and that option must be
     * non-null here.
     */
    override fun invoke(): AgentDataDeleteByQueryResponse =
        httpResponse
            .use { impl.deleteByQueryHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
