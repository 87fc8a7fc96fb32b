/*
 * Wraps one page of directory files together with the blocking service and the params that fetched
 * it. nextPage calls the service again with the same params and the response's token, and it
 * returns the following page directly.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.services.blocking.beta.directories.FileService

/** One page of [FileService.list]; [nextPage] fetches the one after it. */
class FileListPage
private constructor(
    private val service: FileService,
    private val params: FileListParams,
    private val response: FileListPageResponse,
) {

    fun response(): FileListPageResponse = response

    fun items(): List<FileGetResponse> = response.items()

    // True only when this page has items and a token, so an empty page with a token ends the
    // paging here.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Without a token, orElseThrow throws NoSuchElementException; in the copied params, only
    // pageToken changes.
    fun nextPage(): FileListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private lateinit var service: FileService
        private lateinit var params: FileListParams
        private lateinit var response: FileListPageResponse

        fun service(service: FileService) = apply { this.service = service }

        fun params(params: FileListParams) = apply { this.params = params }

        fun response(response: FileListPageResponse) = apply { this.response = response }

        /**
         * All three lateinit fields must be set first, or build throws
         * UninitializedPropertyAccessException.
         */
        fun build() =
            FileListPage(service, params, response)
    }
}
