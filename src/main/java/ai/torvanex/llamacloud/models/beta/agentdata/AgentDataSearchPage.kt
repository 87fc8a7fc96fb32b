/*
 * Holds one page of blocking search results together with the service and params that produced it.
 * `nextPage` reuses the params with the response's next page token and calls `search` again
 * synchronously to get the following page. The Builder requires service, params and response.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.beta.AgentDataService

/** One page of [AgentDataService.search]; [nextPage] fetches the one after it. */
class AgentDataSearchPage
private constructor(
    private val service: AgentDataService,
    private val params: AgentDataSearchParams,
    private val response: AgentDataSearchPageResponse,
) {

    fun response(): AgentDataSearchPageResponse = response

    fun items(): List<AgentData> = response.items()

    // Returns false on an empty page even when a token is present, and on any page without a
    // token.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Collection, filters, order and page size carry over through `toBuilder`. With no token,
    // `orElseThrow` throws NoSuchElementException before the service is called.
    fun nextPage(): AgentDataSearchPage =
        service.search(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: AgentDataService? = null
        private var params: AgentDataSearchParams? = null
        private var response: AgentDataSearchPageResponse? = null

        fun service(service: AgentDataService) = apply { this.service = service }

        fun params(params: AgentDataSearchParams) = apply { this.params = params }

        fun response(response: AgentDataSearchPageResponse) = apply { this.response = response }

        fun build() =
            AgentDataSearchPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "AgentDataSearchPage{params=$params, response=$response}"
}
