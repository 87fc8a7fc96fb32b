/*
 * Gives the blocking API as one service object per area, each built from the single ClientOptions
 * that the builder produced. LlamaCloudClient.builder() hands the generic builder the Impl
 * constructor, so build() first builds and checks the options and then wraps them in a client.
 * Each service is created on the first call to its accessor, and that instance is returned
 * afterwards, so all requests of one client share its base URL, API key, HTTP client and
 * response-validation default.
 */
package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.BetaService
import ai.torvanex.llamacloud.services.blocking.BetaServiceImpl
import ai.torvanex.llamacloud.services.blocking.ConfigurationService
import ai.torvanex.llamacloud.services.blocking.ConfigurationServiceImpl
import ai.torvanex.llamacloud.services.blocking.DataSourceService
import ai.torvanex.llamacloud.services.blocking.DataSourceServiceImpl
import ai.torvanex.llamacloud.services.blocking.ExtractService
import ai.torvanex.llamacloud.services.blocking.ExtractServiceImpl
import ai.torvanex.llamacloud.services.blocking.ClassifierService
import ai.torvanex.llamacloud.services.blocking.ClassifierServiceImpl
import ai.torvanex.llamacloud.services.blocking.ClassifyService
import ai.torvanex.llamacloud.services.blocking.ClassifyServiceImpl
import ai.torvanex.llamacloud.services.blocking.FileService
import ai.torvanex.llamacloud.services.blocking.FileServiceImpl
import ai.torvanex.llamacloud.services.blocking.SheetService
import ai.torvanex.llamacloud.services.blocking.SheetServiceImpl
import ai.torvanex.llamacloud.services.blocking.PipelineService
import ai.torvanex.llamacloud.services.blocking.PipelineServiceImpl
import ai.torvanex.llamacloud.services.blocking.SplitService
import ai.torvanex.llamacloud.services.blocking.SplitServiceImpl
import ai.torvanex.llamacloud.services.blocking.ParsingService
import ai.torvanex.llamacloud.services.blocking.ParsingServiceImpl
import ai.torvanex.llamacloud.services.blocking.WebhookConfigService
import ai.torvanex.llamacloud.services.blocking.WebhookConfigServiceImpl
import ai.torvanex.llamacloud.services.blocking.RetrieverService
import ai.torvanex.llamacloud.services.blocking.RetrieverServiceImpl

/** The blocking client: each service's calls return when the answer is read. */
interface LlamaCloudClient {

    fun files(): FileService

    fun split(): SplitService

    fun parsing(): ParsingService

    fun extract(): ExtractService

    fun classify(): ClassifyService

    fun classifier(): ClassifierService

    fun pipelines(): PipelineService

    fun beta(): BetaService

    fun sheets(): SheetService

    fun configurations(): ConfigurationService

    fun webhookConfigs(): WebhookConfigService

    fun dataSources(): DataSourceService

    fun retrievers(): RetrieverService

    companion object {
        /**
         * The constructor reference is the factory that the builder calls in build(). Because the
         * Impl constructor is internal, code outside the module can get a client only through this
         * builder.
         */
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientImpl)
    }
}

/**
 * Holds the one ClientOptions that every service below is constructed with.
 */
class LlamaCloudClientImpl internal constructor(private val clientOptions: ClientOptions) : LlamaCloudClient {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to files() still create a
     * single FileServiceImpl; the same holds for each lazy service below.
     */
    private val files by lazy { FileServiceImpl(clientOptions) }

    override fun files(): FileService = files

    private val split by lazy { SplitServiceImpl(clientOptions) }

    override fun split(): SplitService = split

    private val parsing by lazy { ParsingServiceImpl(clientOptions) }

    override fun parsing(): ParsingService = parsing

    private val extract by lazy { ExtractServiceImpl(clientOptions) }

    override fun extract(): ExtractService = extract

    private val classify by lazy { ClassifyServiceImpl(clientOptions) }

    override fun classify(): ClassifyService = classify

    private val classifier by lazy { ClassifierServiceImpl(clientOptions) }

    override fun classifier(): ClassifierService = classifier

    private val pipelines by lazy { PipelineServiceImpl(clientOptions) }

    override fun pipelines(): PipelineService = pipelines

    private val beta by lazy { BetaServiceImpl(clientOptions) }

    override fun beta(): BetaService = beta

    private val sheets by lazy { SheetServiceImpl(clientOptions) }

    override fun sheets(): SheetService = sheets

    private val configurations by lazy { ConfigurationServiceImpl(clientOptions) }

    override fun configurations(): ConfigurationService = configurations

    private val webhookConfigs by lazy { WebhookConfigServiceImpl(clientOptions) }

    override fun webhookConfigs(): WebhookConfigService = webhookConfigs

    private val dataSources by lazy { DataSourceServiceImpl(clientOptions) }

    override fun dataSources(): DataSourceService = dataSources

    private val retrievers by lazy { RetrieverServiceImpl(clientOptions) }

    override fun retrievers(): RetrieverService = retrievers
}

/** Builds a client from the base URL and the API key, sent as a bearer token. */
class LlamaCloudClientBuilder<C> internal constructor(private val create: (ClientOptions) -> C) {
    /**
     * Settings collect in a ClientOptions.Builder until build(). A later call for the same setting
     * replaces an earlier one, so fromEnv() followed by baseUrl(...) keeps the explicit URL, while
     * the reverse order lets a set LLAMA_CLOUD_BASE_URL win.
     */
    private val options = ClientOptions.builder()

    /**
     * Required: build() throws IllegalStateException if neither this nor fromEnv() supplied a base
     * URL.
     */
    fun baseUrl(baseUrl: String) = apply { options.baseUrl(baseUrl) }

    /**
     * Null leaves the key unset, and then requests go out without an Authorization header.
     */
    fun apiKey(apiKey: String?) = apply { options.apiKey(apiKey) }

    /**
     * Defaults to false; a request's own RequestOptions can override it.
     */
    fun responseValidation(responseValidation: Boolean) = apply { options.responseValidation(responseValidation) }

    /** Takes the base URL and API key from `LLAMA_CLOUD_BASE_URL` and `LLAMA_CLOUD_API_KEY`. */
    fun fromEnv() = apply { options.fromEnv() }

    /**
     * Each call builds new ClientOptions, and without a set stream executor it also creates a new
     * daemon thread pool. The JdkHttpClient, however, is the one this builder made and is shared
     * by every client it builds.
     */
    fun build(): C = create(options.build())
}
