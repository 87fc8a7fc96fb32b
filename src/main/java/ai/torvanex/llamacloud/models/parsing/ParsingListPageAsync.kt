/*
 * Mirrors ParsingListPage for ParsingServiceAsync. It keeps one list response together with the
 * service and params that produced it, and nextPage() returns a future of the following page
 * instead of blocking. Builder needs four parts, including an Executor, and build() checks each
 * one through checkRequired.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.ParsingServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [ParsingServiceAsync.list]; [nextPage] fetches the one after it. */
class ParsingListPageAsync
private constructor(
    private val service: ParsingServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: ParsingListParams,
    private val response: ParsingListPageResponse,
) {

    fun response(): ParsingListPageResponse = response

    fun items(): List<ParsingGetResponse.Job> = response.items()

    // Follows the same rule as the blocking page: items must be non-empty and a next-page token
    // must be present.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // The token is read before service.list runs. A missing token therefore throws
    // NoSuchElementException from this call itself, and no future is returned that completes with
    // the error.
    fun nextPage(): CompletableFuture<ParsingListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ParsingServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: ParsingListParams? = null
        private var response: ParsingListPageResponse? = null

        fun service(service: ParsingServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: ParsingListParams) = apply { this.params = params }

        fun response(response: ParsingListPageResponse) = apply { this.response = response }

        fun build() =
            ParsingListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    // Leaves out the service and the executor, and prints only params and response.
    override fun toString() = "ParsingListPageAsync{params=$params, response=$response}"
}
