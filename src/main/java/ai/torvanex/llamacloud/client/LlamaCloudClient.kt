package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.BetaService
import ai.torvanex.llamacloud.services.blocking.BetaServiceImpl
import ai.torvanex.llamacloud.services.blocking.DataSourceService
import ai.torvanex.llamacloud.services.blocking.DataSourceServiceImpl
import ai.torvanex.llamacloud.services.blocking.FileService
import ai.torvanex.llamacloud.services.blocking.FileServiceImpl

/** The blocking client: each service's calls return when the answer is read. */
interface LlamaCloudClient {

    fun files(): FileService

    fun beta(): BetaService

    fun dataSources(): DataSourceService

    companion object {
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientImpl)
    }
}

class LlamaCloudClientImpl internal constructor(private val clientOptions: ClientOptions) : LlamaCloudClient {

    private val files by lazy { FileServiceImpl(clientOptions) }

    override fun files(): FileService = files

    private val beta by lazy { BetaServiceImpl(clientOptions) }

    override fun beta(): BetaService = beta

    private val dataSources by lazy { DataSourceServiceImpl(clientOptions) }

    override fun dataSources(): DataSourceService = dataSources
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
