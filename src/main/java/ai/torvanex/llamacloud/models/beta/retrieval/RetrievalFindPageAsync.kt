/*
 * Async form of the find page: nextPage() calls find again with the same index, pattern and page
 * size and this page's token, and returns the service's future.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsync
import java.util.concurrent.CompletableFuture

/** One page of [RetrievalServiceAsync.find]; [nextPage] fetches the one after it. */
class RetrievalFindPageAsync
internal constructor(
    private val service: RetrievalServiceAsync,
    private val params: RetrievalFindParams,
    private val response: RetrievalFindPageResponse,
) {

    fun response(): RetrievalFindPageResponse = response

    fun items(): List<RetrievalFindResponse> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // A missing token throws here, before find is called.
    fun nextPage(): CompletableFuture<RetrievalFindPageAsync> =
        service.find(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())
}
