/*
 * Holds one page of classifier jobs from the async job service, with the params that fetched it,
 * its response and an executor. Paging works as in the blocking page: hasNextPage needs items and
 * a token, and nextPage asks the same service for the params with that token.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.classifier.JobServiceAsync
import java.util.concurrent.Executor

/** One page of [JobServiceAsync.list]; [nextPage] fetches the one after it. */
class JobListPageAsync
private constructor(
    private val service: JobServiceAsync, private val streamHandlerExecutor: Executor,
    private val params: JobListParams, private val response: JobListPageResponse) {

    fun response() = response

    fun items() = response.items()

    // A page of 0 items reports no next page even when the response carries a next token.
    fun hasNextPage() = items().isNotEmpty() && response.nextPageToken().isPresent

    // The request is built before the service call, so a missing token throws
    // NoSuchElementException here rather than inside whatever the service returns.
    fun nextPage() = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: JobServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: JobListParams? = null
        private var response: JobListPageResponse? = null

        fun service(service: JobServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: JobListParams) = apply { this.params = params }

        fun response(response: JobListPageResponse) = apply { this.response = response }

        /**
         * All four parts, the executor included, must pass checkRequired before a page exists.
         */
        fun build() =
            JobListPageAsync(
                checkRequired("service", service), checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params), checkRequired("response", response))
    }
}
