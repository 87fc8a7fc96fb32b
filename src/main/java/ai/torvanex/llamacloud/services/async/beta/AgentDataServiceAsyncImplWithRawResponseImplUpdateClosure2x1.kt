/*
 * A deferred step that turns one received update response into AgentData: calling it parses the
 * body with the update handler of the given raw-response implementation, then checks the request
 * options to decide whether to validate the result.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

internal class AgentDataServiceAsyncImplWithRawResponseImplUpdateClosure2x1
constructor(
    private val response: HttpResponse,
    private val impl: AgentDataServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AgentData {

    // Reads the body (closing the response) and validates it when requested.
    override fun invoke(): AgentData =
        response
            .use { impl.updateHandler.handle(it) }
            .also {
                // The !! assertion throws a NullPointerException when responseValidation is unset,
                // so the options must be fully resolved before this step runs.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
