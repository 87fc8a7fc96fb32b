/*
 * Pairs one list response with the service and params that fetched it, so paging works by calling
 * list again with the next page token. A caller loops while hasNextPage() is true and calls
 * nextPage() each time. Builder needs all three parts, and build() checks each one through
 * checkRequired.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.ParsingService

/** One page of [ParsingService.list]; [nextPage] fetches the one after it. */
class ParsingListPage
private constructor(
    private val service: ParsingService,
    private val params: ParsingListParams,
    private val response: ParsingListPageResponse,
) {

    fun response(): ParsingListPageResponse = response

    fun items(): List<ParsingGetResponse.Job> = response.items()

    // An empty page reports no next page even when a token is present, which ends a paging loop on
    // the first empty page.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Reuses the current params through toBuilder with only pageToken changed. When there is no
    // token, orElseThrow throws NoSuchElementException, so check hasNextPage first.
    fun nextPage(): ParsingListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ParsingService? = null
        private var params: ParsingListParams? = null
        private var response: ParsingListPageResponse? = null

        fun service(service: ParsingService) = apply { this.service = service }

        fun params(params: ParsingListParams) = apply { this.params = params }

        fun response(response: ParsingListPageResponse) = apply { this.response = response }

        fun build() =
            ParsingListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ParsingListPage{params=$params, response=$response}"
}
