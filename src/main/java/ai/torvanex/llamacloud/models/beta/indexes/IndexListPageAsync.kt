/*
 * Async form of the index list page: it holds the service, params and this page's response, plus
 * an Executor that build() requires. nextPage() calls list again with the same params and this
 * page's token, and returns the service's future.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.beta.IndexServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [IndexServiceAsync.list]; [nextPage] fetches the one after it. */
class IndexListPageAsync
private constructor(
    private val service: IndexServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: IndexListParams,
    private val response: IndexListPageResponse,
) {

    fun response(): IndexListPageResponse = response

    fun items(): List<IndexCreateResponse> = response.items()

    // False on an empty page even when a token is present.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // orElseThrow runs before list is called, so a missing token throws NoSuchElementException
    // from nextPage itself instead of failing the future.
    fun nextPage(): CompletableFuture<IndexListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: IndexServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: IndexListParams? = null
        private var response: IndexListPageResponse? = null

        fun service(service: IndexServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: IndexListParams) = apply { this.params = params }

        fun response(response: IndexListPageResponse) = apply { this.response = response }

        /**
         * checkRequired runs on each of the four, so a builder missing the executor fails here.
         */
        fun build() =
            IndexListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }
}
