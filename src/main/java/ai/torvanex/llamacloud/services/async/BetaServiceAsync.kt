package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions

/** The services in beta. */
interface BetaServiceAsync

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync
