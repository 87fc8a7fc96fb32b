/*
 * The asynchronous counterpart of FileListPage: holds one page of directory files together with
 * the service, an executor and the params that fetched it. nextPage sends the params again with
 * the response's next-page token and returns a future of the following page instead of the page
 * itself.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.services.async.beta.directories.FileServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [FileServiceAsync.list]; [nextPage] fetches the one after it. */
class FileListPageAsync
private constructor(
    private val service: FileServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: FileListParams,
    private val response: FileListPageResponse,
) {

    fun response(): FileListPageResponse = response

    fun items(): List<FileGetResponse> = response.items()

    // Both a non-empty page and a present token are needed, so a token on an empty page is
    // ignored.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // orElseThrow runs before service.list is called, so a missing token throws
    // NoSuchElementException right away instead of completing the future exceptionally.
    fun nextPage(): CompletableFuture<FileListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private lateinit var service: FileServiceAsync
        private lateinit var streamHandlerExecutor: Executor
        private lateinit var params: FileListParams
        private lateinit var response: FileListPageResponse

        fun service(service: FileServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: FileListParams) = apply { this.params = params }

        fun response(response: FileListPageResponse) = apply { this.response = response }

        /**
         * All four setters must be called first; an unset lateinit field throws
         * UninitializedPropertyAccessException here.
         */
        fun build() =
            FileListPageAsync(service, streamHandlerExecutor, params, response)
    }
}
