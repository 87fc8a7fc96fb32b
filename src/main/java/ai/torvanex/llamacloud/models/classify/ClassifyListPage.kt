/*
 * Wraps one page of classifications with the blocking service and params that fetched it.
 * hasNextPage and nextPage share this page's next token: the first checks it exists, the second
 * sends it in the rebuilt params.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.ClassifyService

/** One page of [ClassifyService.list]; [nextPage] fetches the one after it. */
class ClassifyListPage
private constructor(private val service: ClassifyService, private val params: ClassifyListParams, private val response: ClassifyListPageResponse) {

    fun response() = response

    fun items() = response.items()

    // A page of 0 items reports false even when a token is present, though nextPage would still
    // send that token.
    fun hasNextPage() = items().isNotEmpty() && response.nextPageToken().isPresent

    fun nextPage() = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ClassifyService? = null
        private var params: ClassifyListParams? = null
        private var response: ClassifyListPageResponse? = null

        fun service(service: ClassifyService) = apply { this.service = service }

        fun params(params: ClassifyListParams) = apply { this.params = params }

        fun response(response: ClassifyListPageResponse) = apply { this.response = response }

        /**
         * All three parts are required; the page keeps them unchanged for nextPage.
         */
        fun build() = ClassifyListPage(checkRequired("service", service), checkRequired("params", params), checkRequired("response", response))
    }
}
