package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions

/** The services in beta. */
interface BetaService

class BetaServiceImpl internal constructor(private val clientOptions: ClientOptions) : BetaService
