/*
 * Stateless singleton that maps a get response to AgentData by calling the response's parse
 * method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData

internal object AgentDataServiceAsyncImplGetClosure : (HttpResponseFor<AgentData>) -> AgentData {

    override fun invoke(response: HttpResponseFor<AgentData>): AgentData = response.parse()
}
