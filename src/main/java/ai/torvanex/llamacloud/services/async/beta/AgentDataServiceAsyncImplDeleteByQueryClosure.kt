/*
 * Stateless singleton function that maps a delete-by-query response to its typed result by calling
 * parse; it holds no state, so one instance serves every call.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse

internal object AgentDataServiceAsyncImplDeleteByQueryClosure :
    (HttpResponseFor<AgentDataDeleteByQueryResponse>) -> AgentDataDeleteByQueryResponse {

    override fun invoke(
        response: HttpResponseFor<AgentDataDeleteByQueryResponse>
    ): AgentDataDeleteByQueryResponse = response.parse()
}
