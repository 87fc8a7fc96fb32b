/*
 * Async form of the grep page; nextPage() calls grep again with the same index, pattern and page
 * size and this page's token, and returns the service's future.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.services.async.beta.RetrievalServiceAsync
import java.util.concurrent.CompletableFuture

/** One page of [RetrievalServiceAsync.grep]; [nextPage] fetches the one after it. */
class RetrievalGrepPageAsync
internal constructor(
    private val service: RetrievalServiceAsync,
    private val params: RetrievalGrepParams,
    private val response: RetrievalGrepPageResponse,
) {

    fun response(): RetrievalGrepPageResponse = response

    fun items(): List<RetrievalGrepResponse> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // A missing token throws NoSuchElementException here, before grep is called.
    fun nextPage(): CompletableFuture<RetrievalGrepPageAsync> =
        service.grep(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())
}
