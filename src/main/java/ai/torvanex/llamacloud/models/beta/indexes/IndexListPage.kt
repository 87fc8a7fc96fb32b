/*
 * Wraps one page of indexes together with the service and params that fetched it, so the following
 * page is got by calling list again with the same params and this page's token. The builder
 * requires all three parts, and checkRequired checks each of them in build().
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.beta.IndexService

/** One page of [IndexService.list]; [nextPage] fetches the one after it. */
class IndexListPage
private constructor(
    private val service: IndexService,
    private val params: IndexListParams,
    private val response: IndexListPageResponse,
) {

    fun response(): IndexListPageResponse = response

    fun items(): List<IndexCreateResponse> = response.items()

    // An empty page ends the walk even when it carries a token.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Keeps the page size from params and swaps in the token; orElseThrow throws
    // NoSuchElementException when there is no token.
    fun nextPage(): IndexListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: IndexService? = null
        private var params: IndexListParams? = null
        private var response: IndexListPageResponse? = null

        fun service(service: IndexService) = apply { this.service = service }

        fun params(params: IndexListParams) = apply { this.params = params }

        fun response(response: IndexListPageResponse) = apply { this.response = response }

        fun build() =
            IndexListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }
}
