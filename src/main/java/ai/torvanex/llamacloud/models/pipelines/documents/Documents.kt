/*
 * Models the paged results and small responses of a pipeline's document requests. PageResponse
 * holds one page's items with an optional next-page token, and DocumentListPage and
 * DocumentListPageAsync pair such a response with the service and params that produced it, so that
 * nextPage can rebuild the params with the token and call list again. The two status responses
 * hold the counts by status and the status after a sync.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.known
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.services.async.pipelines.DocumentServiceAsync
import ai.torvanex.llamacloud.services.blocking.pipelines.DocumentService
import com.fasterxml.jackson.annotation.*
import java.util.Optional
import java.util.concurrent.CompletableFuture

/** One page of a pipeline's documents or files, and the token of the next page where there is one. */
class PageResponse<T : Model> @JsonCreator private constructor(
    @JsonProperty("items") private val items: JsonField<List<T>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) : Model() {
    fun items() = items.getRequired("items")

    fun nextPageToken() = nextPageToken.getOptional("next_page_token")

    fun totalSize() = totalSize.getOptional("total_size")

    /**
     * Validates every item through its own validate after items() has called getRequired; the
     * token and total size are called only for any exception they throw.
     */
    override fun check() {
        items().forEach { it.validate() }
        nextPageToken(); totalSize()
    }

    override fun validity() = known(items, nextPageToken, totalSize)
}

typealias DocumentListPageResponse = PageResponse<CloudDocument>

/** One page of [DocumentService.list]; [nextPage] fetches the one after it. */
class DocumentListPage private constructor(
    private val service: DocumentService,
    private val params: DocumentListParams,
    private val response: DocumentListPageResponse,
) {
    fun response() = response

    fun items(): List<CloudDocument> = response.items()

    // A page with no items reports no next page even when a token is present: items [] with token
    // "t2" gives false.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Copies params and swaps in this page's token, so pipelineId and pageSize carry over; with no
    // token, orElseThrow throws NoSuchElementException, so call hasNextPage first.
    fun nextPage(): DocumentListPage = service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: DocumentService? = null
        private var params: DocumentListParams? = null
        private var response: DocumentListPageResponse? = null

        fun service(service: DocumentService) = apply { this.service = service }

        fun params(params: DocumentListParams) = apply { this.params = params }

        fun response(response: DocumentListPageResponse) = apply { this.response = response }

        /**
         * Passes each of service, params and response to checkRequired with its name, since the
         * page holds all three as non-null values.
         */
        fun build() = DocumentListPage(checkRequired("service", service), checkRequired("params", params), checkRequired("response", response))
    }
}

/** One page of [DocumentServiceAsync.list]; [nextPage] fetches the one after it. */
class DocumentListPageAsync private constructor(
    private val service: DocumentServiceAsync,
    private val params: DocumentListParams,
    private val response: DocumentListPageResponse,
) {
    fun response() = response

    fun items(): List<CloudDocument> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    /**
     * The token is read before service.list is called, so a missing token throws
     * NoSuchElementException on the calling thread rather than failing the returned future.
     */
    fun nextPage(): CompletableFuture<DocumentListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: DocumentServiceAsync? = null
        private var params: DocumentListParams? = null
        private var response: DocumentListPageResponse? = null

        fun service(service: DocumentServiceAsync) = apply { this.service = service }

        fun params(params: DocumentListParams) = apply { this.params = params }

        fun response(response: DocumentListPageResponse) = apply { this.response = response }

        fun build() = DocumentListPageAsync(checkRequired("service", service), checkRequired("params", params), checkRequired("response", response))
    }
}

/** How many of a pipeline's documents (or files) are in each ingestion status. */
class DocumentGetStatusCountsResponse @JsonCreator private constructor(
    @JsonProperty("counts") private val counts: JsonField<Map<String, Long>>,
    @JsonProperty("total_count") private val totalCount: JsonField<Long>,
) : Model() {
    /**
     * Both fields call getRequired; nothing here checks that the counts add up to totalCount.
     */
    fun counts() = counts.getRequired("counts")

    fun totalCount() = totalCount.getRequired("total_count")

    override fun check() {
        counts(); totalCount()
    }

    override fun validity() = known(counts, totalCount)
}

/** A document's ingestion, started again by a sync. */
class DocumentSyncResponse @JsonCreator private constructor(
    @JsonProperty("document_id") private val documentId: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<ManagedIngestionStatusResponse.Status>,
) : Model() {
    fun documentId() = documentId.getRequired("document_id")

    /**
     * status reuses ManagedIngestionStatusResponse.Status, and check() calls validate on it after
     * reading documentId.
     */
    fun status() = status.getRequired("status")

    override fun check() {
        documentId(); status().validate()
    }

    override fun validity() = known(documentId, status)
}
