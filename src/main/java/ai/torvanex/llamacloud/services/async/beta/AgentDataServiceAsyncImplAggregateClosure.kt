/*
 * A stateless singleton function that maps a received aggregate response to its async page object
 * by delegating to the response's own parse method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePageAsync

internal object AgentDataServiceAsyncImplAggregateClosure :
    (HttpResponseFor<AgentDataAggregatePageAsync>) -> AgentDataAggregatePageAsync {

    override fun invoke(
        response: HttpResponseFor<AgentDataAggregatePageAsync>
    ): AgentDataAggregatePageAsync = response.parse()
}
