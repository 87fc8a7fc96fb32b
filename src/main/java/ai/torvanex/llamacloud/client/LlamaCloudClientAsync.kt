/*
 * Gives the async API in the same shape as the blocking client: one service object per area, each
 * built from the options that LlamaCloudClientBuilder produced, created on first access and then
 * reused. The same builder type serves both clients and only the factory passed to it differs, so
 * base URL, API key and validation default are set the same way. Its services differ from the
 * blocking client's: it offers batches, v2Projects and dataSinks, and has no webhookConfigs or
 * dataSources.
 */
package ai.torvanex.llamacloud.client

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.BatchServiceAsync
import ai.torvanex.llamacloud.services.async.BatchServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.BetaServiceAsync
import ai.torvanex.llamacloud.services.async.BetaServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ConfigurationServiceAsync
import ai.torvanex.llamacloud.services.async.ConfigurationServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.DataSinkServiceAsync
import ai.torvanex.llamacloud.services.async.DataSinkServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ExtractServiceAsync
import ai.torvanex.llamacloud.services.async.ExtractServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ClassifierServiceAsync
import ai.torvanex.llamacloud.services.async.ClassifierServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ClassifyServiceAsync
import ai.torvanex.llamacloud.services.async.ClassifyServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.FileServiceAsync
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.SheetServiceAsync
import ai.torvanex.llamacloud.services.async.SheetServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.V2ProjectServiceAsync
import ai.torvanex.llamacloud.services.async.V2ProjectServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.PipelineServiceAsync
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.SplitServiceAsync
import ai.torvanex.llamacloud.services.async.SplitServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.ParsingServiceAsync
import ai.torvanex.llamacloud.services.async.ParsingServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.RetrieverServiceAsync
import ai.torvanex.llamacloud.services.async.RetrieverServiceAsyncImpl

/** The async client: each service's calls return a future of the answer. */
interface LlamaCloudClientAsync {

    /**
     * Each accessor returns the same service object on every call for a given client.
     */
    fun files(): FileServiceAsync

    fun split(): SplitServiceAsync

    fun parsing(): ParsingServiceAsync

    fun extract(): ExtractServiceAsync

    fun classify(): ClassifyServiceAsync

    fun classifier(): ClassifierServiceAsync

    fun pipelines(): PipelineServiceAsync

    fun beta(): BetaServiceAsync

    fun sheets(): SheetServiceAsync

    fun batches(): BatchServiceAsync

    /**
     * v2Projects() is reached like any other service; its requests use the same base URL and key
     * as the rest.
     */
    fun v2Projects(): V2ProjectServiceAsync

    fun configurations(): ConfigurationServiceAsync

    fun dataSinks(): DataSinkServiceAsync

    fun retrievers(): RetrieverServiceAsync

    companion object {
        /**
         * Passes the async Impl constructor as the factory, so build() returns a
         * LlamaCloudClientAsync from the same settings a blocking client would use.
         */
        @JvmStatic fun builder() = LlamaCloudClientBuilder(::LlamaCloudClientAsyncImpl)
    }
}

/**
 * All services share this ClientOptions. Its executeAsync completes a future exceptionally for a
 * non-2xx answer instead of throwing on the caller's thread.
 */
class LlamaCloudClientAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    LlamaCloudClientAsync {

    /**
     * Synchronized lazy init: the first files() call builds the service, and later calls and other
     * threads get that same instance.
     */
    private val files by lazy { FileServiceAsyncImpl(clientOptions) }

    override fun files(): FileServiceAsync = files

    private val split by lazy { SplitServiceAsyncImpl(clientOptions) }

    override fun split(): SplitServiceAsync = split

    private val parsing by lazy { ParsingServiceAsyncImpl(clientOptions) }

    override fun parsing(): ParsingServiceAsync = parsing

    private val extract by lazy { ExtractServiceAsyncImpl(clientOptions) }

    override fun extract(): ExtractServiceAsync = extract

    private val classify by lazy { ClassifyServiceAsyncImpl(clientOptions) }

    override fun classify(): ClassifyServiceAsync = classify

    private val classifier by lazy { ClassifierServiceAsyncImpl(clientOptions) }

    override fun classifier(): ClassifierServiceAsync = classifier

    private val pipelines by lazy { PipelineServiceAsyncImpl(clientOptions) }

    override fun pipelines(): PipelineServiceAsync = pipelines

    private val beta by lazy { BetaServiceAsyncImpl(clientOptions) }

    override fun beta(): BetaServiceAsync = beta

    private val sheets by lazy { SheetServiceAsyncImpl(clientOptions) }

    override fun sheets(): SheetServiceAsync = sheets

    /**
     * Like every service here, the batch service is built from the client's options only when
     * batches() is first called, so unused services are never created.
     */
    private val batches by lazy { BatchServiceAsyncImpl(clientOptions) }

    override fun batches(): BatchServiceAsync = batches

    private val v2Projects by lazy { V2ProjectServiceAsyncImpl(clientOptions) }

    override fun v2Projects(): V2ProjectServiceAsync = v2Projects

    private val configurations by lazy { ConfigurationServiceAsyncImpl(clientOptions) }

    override fun configurations(): ConfigurationServiceAsync = configurations

    private val dataSinks by lazy { DataSinkServiceAsyncImpl(clientOptions) }

    override fun dataSinks(): DataSinkServiceAsync = dataSinks

    private val retrievers by lazy { RetrieverServiceAsyncImpl(clientOptions) }

    override fun retrievers(): RetrieverServiceAsync = retrievers
}
