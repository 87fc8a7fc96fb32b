package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.beta.ChatServiceAsync
import ai.torvanex.llamacloud.services.async.beta.ChatServiceAsyncImpl

/** The services in beta. */
interface BetaServiceAsync {

    fun chat(): ChatServiceAsync
}

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync {

    private val chat by lazy { ChatServiceAsyncImpl(clientOptions) }

    override fun chat(): ChatServiceAsync = chat
}
