package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.beta.directories.FileService
import ai.torvanex.llamacloud.services.blocking.beta.directories.FileServiceImpl
import java.util.function.Consumer

/** Directories of uploaded files; in this flavour, the way to the files in them (each with its raw view). */
interface DirectoryService {

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DirectoryService

    /** The files in directories. */
    fun files(): FileService
}

class DirectoryServiceImpl internal constructor(private val clientOptions: ClientOptions) : DirectoryService {

    private val files: FileService by lazy { FileServiceImpl(clientOptions) }

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DirectoryService =
        DirectoryServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun files(): FileService = files
}
