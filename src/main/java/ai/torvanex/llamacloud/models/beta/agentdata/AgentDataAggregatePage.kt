/*
 * Holds one page of blocking aggregation results together with the service and params that
 * produced it. `nextPage` rebuilds the params with the response's next page token and calls
 * `aggregate` again synchronously, returning the following page. The Builder requires service,
 * params and response.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataService

/** One page of [AgentDataService.aggregate]; [nextPage] fetches the one after it. */
class AgentDataAggregatePage
private constructor(
    private val service: AgentDataService,
    private val params: AgentDataAggregateParams,
    private val response: AgentDataAggregatePageResponse,
) {

    fun response(): AgentDataAggregatePageResponse = response

    fun items(): List<AgentDataAggregatePageResponse.Group> = response.items()

    // Returns false when the page is empty, even if a token came back, and also when no token came
    // back.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Collection, filters, `groupBy` and page size carry over through `toBuilder`. Without a
    // token, `orElseThrow` throws NoSuchElementException instead of calling the service.
    fun nextPage(): AgentDataAggregatePage =
        service.aggregate(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: AgentDataService? = null
        private var params: AgentDataAggregateParams? = null
        private var response: AgentDataAggregatePageResponse? = null

        fun service(service: AgentDataService) = apply { this.service = service }

        fun params(params: AgentDataAggregateParams) = apply { this.params = params }

        fun response(response: AgentDataAggregatePageResponse) = apply { this.response = response }

        fun build() =
            AgentDataAggregatePage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "AgentDataAggregatePage{params=$params, response=$response}"
}
