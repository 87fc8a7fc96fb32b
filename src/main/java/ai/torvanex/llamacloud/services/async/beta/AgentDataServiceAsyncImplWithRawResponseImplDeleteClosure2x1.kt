/*
 * Turns a delete response into AgentDataDeleteResponse using the wrapper's delete handler, then
 * closes the response once reading ends.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse

internal class AgentDataServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentDataDeleteResponse {

    /**
     * The parsed object is checked when responseValidation is true; if the option is unset, !!
     * throws.
     */
    override fun invoke(): AgentDataDeleteResponse =
        httpResponse
            .use { impl.deleteHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
