/*
 * Pages through list results asynchronously. It keeps the async service, an executor, the params
 * and the response of one list call. nextPage() reissues the call with the params copied and only
 * the page token replaced. The builder demands all four values before a page can exist.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.ExtractServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of extraction jobs, of [ExtractServiceAsync.list]; [nextPage] fetches the one after it. */
class ExtractListPageAsync
private constructor(
    private val service: ExtractServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: ExtractListParams,
    private val response: ExtractV2JobQueryResponse,
) {

    fun response(): ExtractV2JobQueryResponse = response

    fun items(): List<ExtractV2Job> = response.items()

    // True only when this page has items and a token. An empty page ends paging even if a token
    // came back.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // The token is read before the call starts, so a missing token throws NoSuchElementException
    // at once rather than through the returned future.
    fun nextPage(): CompletableFuture<ExtractListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ExtractServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: ExtractListParams? = null
        private var response: ExtractV2JobQueryResponse? = null

        fun service(service: ExtractServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: ExtractListParams) = apply { this.params = params }

        fun response(response: ExtractV2JobQueryResponse) = apply { this.response = response }

        /**
         * checkRequired makes build() fail if any of the four values, the executor included, was
         * never set.
         */
        fun build() =
            ExtractListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ExtractListPageAsync{params=$params, response=$response}"
}
