package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.beta.SplitServiceAsync
import ai.torvanex.llamacloud.services.async.beta.SplitServiceAsyncImpl

/** The services in beta. */
interface BetaServiceAsync {

    fun split(): SplitServiceAsync
}

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync {

    private val split by lazy { SplitServiceAsyncImpl(clientOptions) }

    override fun split(): SplitServiceAsync = split
}
