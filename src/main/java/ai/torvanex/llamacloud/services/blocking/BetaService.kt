/*
 * Groups seven beta sub-services behind one accessor interface. BetaServiceImpl builds each
 * sub-service from the ClientOptions it was given, and only on the first call to that accessor.
 * Later calls return the same instance. No sub-service is created until it is asked for, so a
 * caller that uses only chat() never builds the other six.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataService
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.ChatService
import ai.torvanex.llamacloud.services.blocking.beta.ChatServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.DirectoryService
import ai.torvanex.llamacloud.services.blocking.beta.DirectoryServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.IndexService
import ai.torvanex.llamacloud.services.blocking.beta.IndexServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.RetrievalService
import ai.torvanex.llamacloud.services.blocking.beta.RetrievalServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.SheetService
import ai.torvanex.llamacloud.services.blocking.beta.SheetServiceImpl
import ai.torvanex.llamacloud.services.blocking.beta.SplitService
import ai.torvanex.llamacloud.services.blocking.beta.SplitServiceImpl

/** The services in beta. */
interface BetaService {

    fun agentData(): AgentDataService

    fun chat(): ChatService

    fun directories(): DirectoryService

    fun indexes(): IndexService

    fun retrieval(): RetrievalService

    fun sheets(): SheetService

    fun split(): SplitService
}

/**
 * Each field below uses Kotlin's lazy delegate, whose default mode is synchronized. Two threads
 * that call an accessor for the first time at once still get one shared instance.
 */
class BetaServiceImpl internal constructor(private val clientOptions: ClientOptions) : BetaService {

    /**
     * Every sub-service gets this class's clientOptions as is, so options set on this service
     * reach every sub-service.
     */
    private val agentData by lazy { AgentDataServiceImpl(clientOptions) }

    override fun agentData(): AgentDataService = agentData

    private val chat by lazy { ChatServiceImpl(clientOptions) }

    override fun chat(): ChatService = chat

    private val directories by lazy { DirectoryServiceImpl(clientOptions) }

    override fun directories(): DirectoryService = directories

    private val indexes by lazy { IndexServiceImpl(clientOptions) }

    override fun indexes(): IndexService = indexes

    private val retrieval by lazy { RetrievalServiceImpl(clientOptions) }

    override fun retrieval(): RetrievalService = retrieval

    private val sheets by lazy { SheetServiceImpl(clientOptions) }

    override fun sheets(): SheetService = sheets

    private val split by lazy { SplitServiceImpl(clientOptions) }

    override fun split(): SplitService = split
}
