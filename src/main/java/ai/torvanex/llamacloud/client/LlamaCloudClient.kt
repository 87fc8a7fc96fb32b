package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.BetaService
import ai.torvanex.llamacloud.services.blocking.BetaServiceImpl
import ai.torvanex.llamacloud.services.blocking.ClassifierService
import ai.torvanex.llamacloud.services.blocking.ClassifierServiceImpl
import ai.torvanex.llamacloud.services.blocking.ClassifyService
import ai.torvanex.llamacloud.services.blocking.ClassifyServiceImpl
import ai.torvanex.llamacloud.services.blocking.FileService
import ai.torvanex.llamacloud.services.blocking.FileServiceImpl

/** The blocking client: each service's calls return when the answer is read. */
interface LlamaCloudClient {

    fun files(): FileService

    fun classify(): ClassifyService

    fun classifier(): ClassifierService

    fun beta(): BetaService

    companion object {
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientImpl)
    }
}

class LlamaCloudClientImpl internal constructor(private val clientOptions: ClientOptions) : LlamaCloudClient {

    private val files by lazy { FileServiceImpl(clientOptions) }

    override fun files(): FileService = files

    private val classify by lazy { ClassifyServiceImpl(clientOptions) }

    override fun classify(): ClassifyService = classify

    private val classifier by lazy { ClassifierServiceImpl(clientOptions) }

    override fun classifier(): ClassifierService = classifier

    private val beta by lazy { BetaServiceImpl(clientOptions) }

    override fun beta(): BetaService = beta
}

/** Builds a client from the base URL and the API key, sent as a bearer token. */
class LlamaCloudClientBuilder<C> internal constructor(private val create: (ClientOptions) -> C) {
    private val options = ClientOptions.builder()

    fun baseUrl(baseUrl: String) = apply { options.baseUrl(baseUrl) }

    fun apiKey(apiKey: String?) = apply { options.apiKey(apiKey) }

    fun responseValidation(responseValidation: Boolean) = apply { options.responseValidation(responseValidation) }

    /** Takes the base URL and API key from `LLAMA_CLOUD_BASE_URL` and `LLAMA_CLOUD_API_KEY`. */
    fun fromEnv() = apply { options.fromEnv() }

    fun build(): C = create(options.build())
}
