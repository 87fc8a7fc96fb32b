/*
 * Wraps one fetched page of directories together with the service and the params that produced it.
 * The next page is requested by sending the same params again with the response's next-page token.
 * Builder fills all four fields, and build needs every one of them set.
 */
package ai.torvanex.llamacloud.models.beta.directories

import ai.torvanex.llamacloud.services.async.beta.DirectoryServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [DirectoryServiceAsync.list]; [nextPage] fetches the one after it. */
class DirectoryListPageAsync
private constructor(
    private val service: DirectoryServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: DirectoryListParams,
    private val response: DirectoryListPageResponse,
) {

    fun response(): DirectoryListPageResponse = response

    fun items(): List<DirectoryCreateResponse> = response.items()

    // Needs both a non-empty page and a token, so an empty page that still carries a token reports
    // that there is no next page.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Keeps pageSize and replaces only pageToken. With no token, orElseThrow throws
    // NoSuchElementException before any request is made, so check hasNextPage first.
    fun nextPage(): CompletableFuture<DirectoryListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private lateinit var service: DirectoryServiceAsync
        private lateinit var streamHandlerExecutor: Executor
        private lateinit var params: DirectoryListParams
        private lateinit var response: DirectoryListPageResponse

        fun service(service: DirectoryServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: DirectoryListParams) = apply { this.params = params }

        fun response(response: DirectoryListPageResponse) = apply { this.response = response }

        /**
         * Reading an unset lateinit field throws UninitializedPropertyAccessException, so all four
         * setters must be called before build.
         */
        fun build() =
            DirectoryListPageAsync(service, streamHandlerExecutor, params, response)
    }
}
