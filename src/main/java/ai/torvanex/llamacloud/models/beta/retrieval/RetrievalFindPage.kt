/*
 * Holds one page of find results with the service and params that fetched it. nextPage() calls
 * find again with the params copied through toBuilder, keeping index, pattern and page size, and
 * sets this page's token.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.services.blocking.beta.RetrievalService

/** One page of [RetrievalService.find]; [nextPage] fetches the one after it. */
class RetrievalFindPage
internal constructor(
    private val service: RetrievalService,
    private val params: RetrievalFindParams,
    private val response: RetrievalFindPageResponse,
) {

    fun response(): RetrievalFindPageResponse = response

    fun items(): List<RetrievalFindResponse> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    fun nextPage(): RetrievalFindPage =
        service.find(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())
}
