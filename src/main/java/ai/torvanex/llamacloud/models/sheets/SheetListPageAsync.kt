package ai.torvanex.llamacloud.models.sheets

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.services.async.SheetServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [SheetServiceAsync.list]; [nextPage] fetches the one after it. */
class SheetListPageAsync
private constructor(
    private val service: SheetServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: SheetListParams,
    private val response: SheetListPageResponse,
) {

    fun response(): SheetListPageResponse = response

    fun items(): List<SheetsJob> = response.items()

    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    fun nextPage(): CompletableFuture<SheetListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: SheetServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: SheetListParams? = null
        private var response: SheetListPageResponse? = null

        fun service(service: SheetServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: SheetListParams) = apply { this.params = params }

        fun response(response: SheetListPageResponse) = apply { this.response = response }

        fun build() =
            SheetListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "SheetListPageAsync{params=$params, response=$response}"
}
