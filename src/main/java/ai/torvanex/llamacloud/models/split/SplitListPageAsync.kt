/*
 * Wraps one fetched page of split jobs with the parameters that produced it and a function that
 * requests another page. The builder takes that function from either the main or the beta split
 * service, so one page type serves both. nextPage copies the stored parameters, puts the
 * response's next-page token into the copy and calls the function again. The result is a new page
 * object, and this page is left unchanged.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.SplitServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import ai.torvanex.llamacloud.services.async.beta.SplitServiceAsync as BetaSplitServiceAsync

/** One page of split jobs, of [SplitServiceAsync.list] or its beta form; [nextPage] fetches the one after it. */
class SplitListPageAsync
private constructor(
    private val list: (SplitListParams) -> CompletableFuture<SplitListPageAsync>,
    private val streamHandlerExecutor: Executor,
    private val params: SplitListParams,
    private val response: SplitListPageResponse,
) {

    fun response(): SplitListPageResponse = response

    fun items(): List<SplitListResponse> = response.items()

    // This is true only when the page has items and the response carries a token. An empty page
    // that still has a token reports false, so check this before calling nextPage.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Throws NoSuchElementException when the response has no next-page token, because orElseThrow
    // runs before any request is made. The page size carries over unchanged.
    fun nextPage(): CompletableFuture<SplitListPageAsync> =
        list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var list: ((SplitListParams) -> CompletableFuture<SplitListPageAsync>)? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: SplitListParams? = null
        private var response: SplitListPageResponse? = null

        fun service(service: SplitServiceAsync) = apply { list = { service.list(it) } }

        fun service(service: BetaSplitServiceAsync) = apply { list = { service.list(it) } }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: SplitListParams) = apply { this.params = params }

        fun response(response: SplitListPageResponse) = apply { this.response = response }

        fun build() =
            SplitListPageAsync(
                checkRequired("service", list),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "SplitListPageAsync{params=$params, response=$response}"
}
