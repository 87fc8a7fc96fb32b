/*
 * Holds one page of async search results together with the service, the executor, the params and
 * the response it came from. `nextPage` copies the params with the response's next page token and
 * calls `search` on the async service, returning a CompletableFuture of the next page. The Builder
 * checks that all four parts are set, so a page is never built without them.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [AgentDataServiceAsync.search]; [nextPage] fetches the one after it. */
class AgentDataSearchPageAsync
private constructor(
    private val service: AgentDataServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: AgentDataSearchParams,
    private val response: AgentDataSearchPageResponse,
) {

    fun response(): AgentDataSearchPageResponse = response

    fun items(): List<AgentData> = response.items()

    // Returns true only when both hold: the page has items and the response carries a token. An
    // empty page with a token ends the paging.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Only the page token changes; filters, `orderBy` and page size are reused. A missing token
    // makes `orElseThrow` throw NoSuchElementException at once, rather than failing the returned
    // future.
    fun nextPage(): CompletableFuture<AgentDataSearchPageAsync> =
        service.search(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: AgentDataServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: AgentDataSearchParams? = null
        private var response: AgentDataSearchPageResponse? = null

        fun service(service: AgentDataServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: AgentDataSearchParams) = apply { this.params = params }

        fun response(response: AgentDataSearchPageResponse) = apply { this.response = response }

        fun build() =
            AgentDataSearchPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "AgentDataSearchPageAsync{params=$params, response=$response}"
}
