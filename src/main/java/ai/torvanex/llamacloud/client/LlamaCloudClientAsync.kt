package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.BetaServiceAsync
import ai.torvanex.llamacloud.services.async.BetaServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.DataSinkServiceAsync
import ai.torvanex.llamacloud.services.async.DataSinkServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.FileServiceAsync
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImpl

/** The async client: each service's calls return a future of the answer. */
interface LlamaCloudClientAsync {

    fun files(): FileServiceAsync

    fun beta(): BetaServiceAsync

    fun dataSinks(): DataSinkServiceAsync

    companion object {
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientAsyncImpl)
    }
}

class LlamaCloudClientAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    LlamaCloudClientAsync {

    private val files by lazy { FileServiceAsyncImpl(clientOptions) }

    override fun files(): FileServiceAsync = files

    private val beta by lazy { BetaServiceAsyncImpl(clientOptions) }

    override fun beta(): BetaServiceAsync = beta

    private val dataSinks by lazy { DataSinkServiceAsyncImpl(clientOptions) }

    override fun dataSinks(): DataSinkServiceAsync = dataSinks
}
