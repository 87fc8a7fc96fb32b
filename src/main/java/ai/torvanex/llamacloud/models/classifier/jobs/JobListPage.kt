/*
 * Wraps one page of classifier jobs with the service and params that fetched it, so the next page
 * is requested from the same place. hasNextPage tells whether there is a token to follow, and
 * nextPage sends the same params with that token.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.classifier.JobService

/** One page of [JobService.list]; [nextPage] fetches the one after it. */
class JobListPage private constructor(private val service: JobService, private val params: JobListParams, private val response: JobListPageResponse) {

    fun response() = response

    fun items() = response.items()

    /**
     * Both must hold: a page of 0 items returns false even when a next token is present.
     */
    fun hasNextPage() = items().isNotEmpty() && response.nextPageToken().isPresent

    /**
     * With no token, orElseThrow throws NoSuchElementException before any request, so check
     * hasNextPage first.
     */
    fun nextPage() = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: JobService? = null
        private var params: JobListParams? = null
        private var response: JobListPageResponse? = null

        fun service(service: JobService) = apply { this.service = service }

        fun params(params: JobListParams) = apply { this.params = params }

        fun response(response: JobListPageResponse) = apply { this.response = response }

        fun build() = JobListPage(checkRequired("service", service), checkRequired("params", params), checkRequired("response", response))
    }
}
