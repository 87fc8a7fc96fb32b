package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsync
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsyncImpl

/** The services in beta. */
interface BetaServiceAsync {
    fun agentData(): AgentDataServiceAsync
}

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync {
    private val agentData by lazy { AgentDataServiceAsyncImpl(clientOptions) }

    override fun agentData(): AgentDataServiceAsync = agentData
}
