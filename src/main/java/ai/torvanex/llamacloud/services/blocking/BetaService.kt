package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataService
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataServiceImpl

/** The services in beta. */
interface BetaService {
    fun agentData(): AgentDataService
}

class BetaServiceImpl internal constructor(private val clientOptions: ClientOptions) : BetaService {
    private val agentData by lazy { AgentDataServiceImpl(clientOptions) }

    override fun agentData(): AgentDataService = agentData
}
