/*
 * Holds one page of classifications from the async service, with the params that fetched it, the
 * response and an executor given at build time. Paging follows the blocking page: hasNextPage
 * needs at least one item and a token, and nextPage passes the token to service.list.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.ClassifyServiceAsync
import java.util.concurrent.Executor

/** One page of [ClassifyServiceAsync.list]; [nextPage] fetches the one after it. */
class ClassifyListPageAsync
private constructor(
    private val service: ClassifyServiceAsync, private val streamHandlerExecutor: Executor,
    private val params: ClassifyListParams, private val response: ClassifyListPageResponse) {

    fun response() = response

    fun items() = response.items()

    fun hasNextPage() = items().isNotEmpty() && response.nextPageToken().isPresent

    // orElseThrow runs before service.list, so calling this with no token throws
    // NoSuchElementException on the calling thread.
    fun nextPage() = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ClassifyServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: ClassifyListParams? = null
        private var response: ClassifyListPageResponse? = null

        fun service(service: ClassifyServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: ClassifyListParams) = apply { this.params = params }

        fun response(response: ClassifyListPageResponse) = apply { this.response = response }

        /**
         * Each of the four parts, the executor included, must pass checkRequired before the page
         * exists.
         */
        fun build() =
            ClassifyListPageAsync(
                checkRequired("service", service), checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params), checkRequired("response", response))
    }
}
