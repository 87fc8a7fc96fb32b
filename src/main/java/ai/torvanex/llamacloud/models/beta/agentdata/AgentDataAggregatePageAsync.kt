/*
 * Holds one page of async aggregation results together with the service, the executor, the params
 * and the response it came from. `nextPage` copies the params with the response's next page token
 * and calls `aggregate` on the async service, returning a CompletableFuture of the following page.
 * The Builder checks that all four parts are set before building, so a page cannot exist without
 * them.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [AgentDataServiceAsync.aggregate]; [nextPage] fetches the one after it. */
class AgentDataAggregatePageAsync
private constructor(
    private val service: AgentDataServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: AgentDataAggregateParams,
    private val response: AgentDataAggregatePageResponse,
) {

    fun response(): AgentDataAggregatePageResponse = response

    fun items(): List<AgentDataAggregatePageResponse.Group> = response.items()

    // Returns true only when this page has items and a token; an empty page with a token still
    // counts as the last page.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Filters, `groupBy`, collection and page size are reused unchanged. If the token is absent,
    // `orElseThrow` throws NoSuchElementException directly, not as a failed future.
    fun nextPage(): CompletableFuture<AgentDataAggregatePageAsync> =
        service.aggregate(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: AgentDataServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: AgentDataAggregateParams? = null
        private var response: AgentDataAggregatePageResponse? = null

        fun service(service: AgentDataServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: AgentDataAggregateParams) = apply { this.params = params }

        fun response(response: AgentDataAggregatePageResponse) = apply { this.response = response }

        fun build() =
            AgentDataAggregatePageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "AgentDataAggregatePageAsync{params=$params, response=$response}"
}
