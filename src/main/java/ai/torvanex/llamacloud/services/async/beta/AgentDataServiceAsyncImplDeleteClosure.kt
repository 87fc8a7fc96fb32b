/*
 * Stateless singleton function that maps a delete response to its typed result, handing all of the
 * work to the response's parse method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse

internal object AgentDataServiceAsyncImplDeleteClosure :
    (HttpResponseFor<AgentDataDeleteResponse>) -> AgentDataDeleteResponse {

    override fun invoke(response: HttpResponseFor<AgentDataDeleteResponse>): AgentDataDeleteResponse =
        response.parse()
}
