package ai.torvanex.llamacloud.models.sheets

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.services.blocking.SheetService

/** One page of [SheetService.list]; [nextPage] fetches the one after it. */
class SheetListPage
private constructor(
    private val service: SheetService,
    private val params: SheetListParams,
    private val response: SheetListPageResponse,
) {

    fun response(): SheetListPageResponse = response

    fun items(): List<SheetsJob> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    fun nextPage(): SheetListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: SheetService? = null
        private var params: SheetListParams? = null
        private var response: SheetListPageResponse? = null

        fun service(service: SheetService) = apply { this.service = service }

        fun params(params: SheetListParams) = apply { this.params = params }

        fun response(response: SheetListPageResponse) = apply { this.response = response }

        fun build() =
            SheetListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "SheetListPage{params=$params, response=$response}"
}
