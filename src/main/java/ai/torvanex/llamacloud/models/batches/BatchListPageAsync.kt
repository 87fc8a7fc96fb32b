/*
 * Wraps one page of async batch listing together with the service and params that fetched it, so
 * the next page can be requested with the same params and a new page token. The Builder needs all
 * four parts and checks each with `checkRequired` before building. Check `hasNextPage` before
 * calling `nextPage`, which calls `service.list` again and returns a future of the following page.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.BatchServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [BatchServiceAsync.list]; [nextPage] fetches the one after it. */
class BatchListPageAsync
private constructor(
    private val service: BatchServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: BatchListParams,
    private val response: BatchListPageResponse,
) {

    fun response(): BatchListPageResponse = response

    fun items(): List<BatchGetResponse> = response.items()

    // Both conditions must hold. A page with no items but a token gives false, and so does a full
    // page with no token.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // `toBuilder` keeps `pageSize` and replaces only the token. With no token, `orElseThrow`
    // throws NoSuchElementException here, synchronously, before any request is made.
    fun nextPage(): CompletableFuture<BatchListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: BatchServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: BatchListParams? = null
        private var response: BatchListPageResponse? = null

        fun service(service: BatchServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: BatchListParams) = apply { this.params = params }

        fun response(response: BatchListPageResponse) = apply { this.response = response }

        fun build() =
            BatchListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }
}
