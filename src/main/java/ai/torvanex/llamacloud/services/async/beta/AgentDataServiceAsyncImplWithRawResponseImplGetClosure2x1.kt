/*
 * Reads a get response into AgentData using the wrapper's get handler, and closes the response
 * after parsing, even when parsing fails.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

internal class AgentDataServiceAsyncImplWithRawResponseImplGetClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentData {

    /**
     * Validation is optional, and responseValidation must be non-null here.
     */
    override fun invoke(): AgentData =
        httpResponse
            .use { impl.getHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
