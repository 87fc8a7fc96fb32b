/*
 * Wraps one fetched page of projects together with the service and parameters that produced it.
 * nextPage copies the stored parameters, puts in the response's next-page token and calls the
 * service's list. That call returns a new page object, and this page never changes.
 */
package ai.torvanex.llamacloud.models.v2projects

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.V2ProjectServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [V2ProjectServiceAsync.list]; [nextPage] fetches the one after it. */
class V2ProjectListPageAsync
private constructor(
    private val service: V2ProjectServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: V2ProjectListParams,
    private val response: V2ProjectListPageResponse,
) {

    fun response(): V2ProjectListPageResponse = response

    fun items(): List<V2ProjectGetResponse> = response.items()

    // Reports false on an empty page even when a token is present, so check it before calling
    // nextPage.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Throws NoSuchElementException, without sending any request, when the response has no
    // next-page token. The page size is kept from the stored parameters.
    fun nextPage(): CompletableFuture<V2ProjectListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: V2ProjectServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: V2ProjectListParams? = null
        private var response: V2ProjectListPageResponse? = null

        fun service(service: V2ProjectServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: V2ProjectListParams) = apply { this.params = params }

        fun response(response: V2ProjectListPageResponse) = apply { this.response = response }

        /**
         * Each of the four parts passes through checkRequired under its own name before the page
         * is built.
         */
        fun build() =
            V2ProjectListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }
}
