package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.BetaServiceAsync
import ai.torvanex.llamacloud.services.async.BetaServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ClassifierServiceAsync
import ai.torvanex.llamacloud.services.async.ClassifierServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ClassifyServiceAsync
import ai.torvanex.llamacloud.services.async.ClassifyServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.FileServiceAsync
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImpl

/** The async client: each service's calls return a future of the answer. */
interface LlamaCloudClientAsync {

    fun files(): FileServiceAsync

    fun classify(): ClassifyServiceAsync

    fun classifier(): ClassifierServiceAsync

    fun beta(): BetaServiceAsync

    companion object {
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientAsyncImpl)
    }
}

class LlamaCloudClientAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    LlamaCloudClientAsync {

    private val files by lazy { FileServiceAsyncImpl(clientOptions) }

    override fun files(): FileServiceAsync = files

    private val classify by lazy { ClassifyServiceAsyncImpl(clientOptions) }

    override fun classify(): ClassifyServiceAsync = classify

    private val classifier by lazy { ClassifierServiceAsyncImpl(clientOptions) }

    override fun classifier(): ClassifierServiceAsync = classifier

    private val beta by lazy { BetaServiceAsyncImpl(clientOptions) }

    override fun beta(): BetaServiceAsync = beta
}
