package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.BetaServiceAsync
import ai.torvanex.llamacloud.services.async.BetaServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ConfigurationServiceAsync
import ai.torvanex.llamacloud.services.async.ConfigurationServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.FileServiceAsync
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImpl

/** The async client: each service's calls return a future of the answer. */
interface LlamaCloudClientAsync {

    fun files(): FileServiceAsync

    fun beta(): BetaServiceAsync

    fun configurations(): ConfigurationServiceAsync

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

    private val configurations by lazy { ConfigurationServiceAsyncImpl(clientOptions) }

    override fun configurations(): ConfigurationServiceAsync = configurations
}
