/*
 * Wraps one response of the blocking list call together with the service and params that produced
 * it. The next page is requested with the same params, with only the page token swapped. Callers
 * should test hasNextPage() before calling nextPage().
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.ExtractService

/** One page of extraction jobs, of [ExtractService.list]; [nextPage] fetches the one after it. */
class ExtractListPage
private constructor(
    private val service: ExtractService,
    private val params: ExtractListParams,
    private val response: ExtractV2JobQueryResponse,
) {

    fun response(): ExtractV2JobQueryResponse = response

    fun items(): List<ExtractV2Job> = response.items()

    // Both conditions are needed: a page with a token but no items counts as the last page, and so
    // does a page with items but no token.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // With no next_page_token, orElseThrow() throws NoSuchElementException, and no request is
    // made.
    fun nextPage(): ExtractListPage = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ExtractService? = null
        private var params: ExtractListParams? = null
        private var response: ExtractV2JobQueryResponse? = null

        fun service(service: ExtractService) = apply { this.service = service }

        fun params(params: ExtractListParams) = apply { this.params = params }

        fun response(response: ExtractV2JobQueryResponse) = apply { this.response = response }

        fun build() = ExtractListPage(checkRequired("service", service), checkRequired("params", params), checkRequired("response", response))
    }

    override fun toString() = "ExtractListPage{params=$params, response=$response}"
}
