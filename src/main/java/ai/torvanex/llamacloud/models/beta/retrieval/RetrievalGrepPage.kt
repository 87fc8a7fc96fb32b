/*
 * Holds one page of grep results with the service and params that fetched it. RetrievalGrepParams
 * is RetrievalFindParams, so nextPage() copies index, pattern and page size through toBuilder and
 * sets this page's token.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.services.blocking.beta.RetrievalService

/** One page of [RetrievalService.grep]; [nextPage] fetches the one after it. */
class RetrievalGrepPage
internal constructor(
    private val service: RetrievalService,
    private val params: RetrievalGrepParams,
    private val response: RetrievalGrepPageResponse,
) {

    fun response(): RetrievalGrepPageResponse = response

    fun items(): List<RetrievalGrepResponse> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    fun nextPage(): RetrievalGrepPage =
        service.grep(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())
}
