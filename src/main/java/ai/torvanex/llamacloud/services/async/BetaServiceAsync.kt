package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.beta.IndexServiceAsync
import ai.torvanex.llamacloud.services.async.beta.IndexServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsync
import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsyncImpl

/** The services in beta. */
interface BetaServiceAsync {

    fun indexes(): IndexServiceAsync

    fun retrieval(): RetrievalServiceAsync
}

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync {

    private val indexes by lazy { IndexServiceAsyncImpl(clientOptions) }

    override fun indexes(): IndexServiceAsync = indexes

    private val retrieval by lazy { RetrievalServiceAsyncImpl(clientOptions) }

    override fun retrieval(): RetrievalServiceAsync = retrieval
}
