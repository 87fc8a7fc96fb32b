/*
 * Wraps one list response together with the params that fetched it and a function that lists
 * again, so nextPage() can request the following page. The builder takes either SplitService or
 * the beta SplitService but keeps only its list call, so pages from both share this type.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.SplitService
import ai.torvanex.llamacloud.services.blocking.beta.SplitService as BetaSplitService

/** One page of split jobs, of [SplitService.list] or its beta form; [nextPage] fetches the one after it. */
class SplitListPage
private constructor(
    private val list: (SplitListParams) -> SplitListPage,
    private val params: SplitListParams,
    private val response: SplitListPageResponse,
) {

    fun response(): SplitListPageResponse = response

    fun items(): List<SplitListResponse> = response.items()

    // Needs both items and a next token. A page that has a token but no items reports no next
    // page, which stops iteration at an empty page.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Rebuilds the params with the response's next token as pageToken and lists again.
    // orElseThrow() throws NoSuchElementException when there is no token, so call hasNextPage()
    // first.
    fun nextPage(): SplitListPage = list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var list: ((SplitListParams) -> SplitListPage)? = null
        private var params: SplitListParams? = null
        private var response: SplitListPageResponse? = null

        /**
         * Stores only a lambda over the service's list call. Calling either service() overload
         * replaces the one set before.
         */
        fun service(service: SplitService) = apply { list = { service.list(it) } }

        fun service(service: BetaSplitService) = apply { list = { service.list(it) } }

        fun params(params: SplitListParams) = apply { this.params = params }

        fun response(response: SplitListPageResponse) = apply { this.response = response }

        /**
         * Rejects a builder that is missing the service, params or response.
         */
        fun build() = SplitListPage(checkRequired("service", list), checkRequired("params", params), checkRequired("response", response))
    }

    override fun toString() = "SplitListPage{params=$params, response=$response}"
}
