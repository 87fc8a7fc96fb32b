/*
 * Stateless singleton function that maps a search response to its asynchronous page object,
 * handing all of the work to the response's parse method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPageAsync

internal object AgentDataServiceAsyncImplSearchClosure :
    (HttpResponseFor<AgentDataSearchPageAsync>) -> AgentDataSearchPageAsync {

    override fun invoke(response: HttpResponseFor<AgentDataSearchPageAsync>): AgentDataSearchPageAsync =
        response.parse()
}
