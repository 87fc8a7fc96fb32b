package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.beta.ChatService
import ai.torvanex.llamacloud.services.blocking.beta.ChatServiceImpl

/** The services in beta. */
interface BetaService {

    fun chat(): ChatService
}

class BetaServiceImpl internal constructor(private val clientOptions: ClientOptions) : BetaService {

    private val chat by lazy { ChatServiceImpl(clientOptions) }

    override fun chat(): ChatService = chat
}
