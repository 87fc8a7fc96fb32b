package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.beta.IndexService
import ai.torvanex.llamacloud.services.blocking.beta.IndexServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.RetrievalService
import ai.torvanex.llamacloud.services.blocking.beta.RetrievalServiceImpl

/** The services in beta. */
interface BetaService {

    fun indexes(): IndexService

    fun retrieval(): RetrievalService
}

class BetaServiceImpl internal constructor(private val clientOptions: ClientOptions) : BetaService {

    private val indexes by lazy { IndexServiceImpl(clientOptions) }

    override fun indexes(): IndexService = indexes

    private val retrieval by lazy { RetrievalServiceImpl(clientOptions) }

    override fun retrieval(): RetrievalService = retrieval
}
