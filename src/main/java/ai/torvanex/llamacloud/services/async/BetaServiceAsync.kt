/*
 * Groups the beta services behind one entry point, each reached through its own accessor. The
 * implementation builds each service from the shared client options only when its accessor is
 * first called, and returns that same instance on every later call. A service that is never asked
 * for is never built.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsync
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.ChatServiceAsync
import ai.torvanex.llamacloud.services.async.beta.ChatServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.DirectoryServiceAsync
import ai.torvanex.llamacloud.services.async.beta.DirectoryServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.IndexServiceAsync
import ai.torvanex.llamacloud.services.async.beta.IndexServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsync
import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.SheetServiceAsync
import ai.torvanex.llamacloud.services.async.beta.SheetServiceAsyncImpl
import ai.torvanex.llamacloud.services.async.beta.SplitServiceAsync
import ai.torvanex.llamacloud.services.async.beta.SplitServiceAsyncImpl

/** The services in beta. */
interface BetaServiceAsync {

    fun agentData(): AgentDataServiceAsync

    fun chat(): ChatServiceAsync

    fun directories(): DirectoryServiceAsync

    fun indexes(): IndexServiceAsync

    fun retrieval(): RetrievalServiceAsync

    fun sheets(): SheetServiceAsync

    /**
     * SplitListPageAsync can page through this service's list results by way of its builder's
     * second service overload.
     */
    fun split(): SplitServiceAsync
}

class BetaServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BetaServiceAsync {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * instance.
     */
    private val agentData by lazy { AgentDataServiceAsyncImpl(clientOptions) }

    override fun agentData(): AgentDataServiceAsync = agentData

    private val chat by lazy { ChatServiceAsyncImpl(clientOptions) }

    override fun chat(): ChatServiceAsync = chat

    private val directories by lazy { DirectoryServiceAsyncImpl(clientOptions) }

    override fun directories(): DirectoryServiceAsync = directories

    private val indexes by lazy { IndexServiceAsyncImpl(clientOptions) }

    override fun indexes(): IndexServiceAsync = indexes

    private val retrieval by lazy { RetrievalServiceAsyncImpl(clientOptions) }

    override fun retrieval(): RetrievalServiceAsync = retrieval

    private val sheets by lazy { SheetServiceAsyncImpl(clientOptions) }

    override fun sheets(): SheetServiceAsync = sheets

    private val split by lazy { SplitServiceAsyncImpl(clientOptions) }

    override fun split(): SplitServiceAsync = split
}
