/*
 * Wraps one response of the blocking FileService.list together with the service and the params
 * that fetched it, so the next page is requested the same way. Callers check hasNextPage before
 * nextPage: nextPage reissues list with these params and the response's next page token.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.FileService

/** One page of [FileService.list]; [nextPage] fetches the one after it. */
class FileListPage
private constructor(
    private val service: FileService,
    private val params: FileListParams,
    private val response: FileListPageResponse,
) {

    fun response(): FileListPageResponse = response

    fun items(): List<File> = response.items()

    // Both conditions count: a page with zero items but a token reports false, so a paging loop
    // stops there.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // With no token, orElseThrow throws NoSuchElementException. toBuilder carries the page size
    // over and only the token is replaced.
    fun nextPage(): FileListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: FileService? = null
        private var params: FileListParams? = null
        private var response: FileListPageResponse? = null

        fun service(service: FileService) = apply { this.service = service }

        fun params(params: FileListParams) = apply { this.params = params }

        fun response(response: FileListPageResponse) = apply { this.response = response }

        fun build() =
            FileListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    // service is left out of the text.
    override fun toString() = "FileListPage{params=$params, response=$response}"
}
