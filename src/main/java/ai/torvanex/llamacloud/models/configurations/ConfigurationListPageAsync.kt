/*
 * Async counterpart of ConfigurationListPage: it keeps the async service, an executor, the params
 * and the response of one page, and nextPage returns a future for the following page. The builder
 * requires all four, the executor included, through checkRequired. As with the blocking page,
 * callers check hasNextPage before calling nextPage.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.ConfigurationServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [ConfigurationServiceAsync.list]; [nextPage] fetches the one after it. */
class ConfigurationListPageAsync
private constructor(
    private val service: ConfigurationServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: ConfigurationListParams,
    private val response: ConfigurationListPageResponse,
) {

    fun response(): ConfigurationListPageResponse = response

    fun items(): List<ConfigurationResponse> = response.items()

    // False when the page is empty, even if a token is present, so an empty page ends the walk.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // The token is read before the request is made, so a missing token throws
    // NoSuchElementException right here instead of failing the returned future; the page size of
    // the original params carries over.
    fun nextPage(): CompletableFuture<ConfigurationListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ConfigurationServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: ConfigurationListParams? = null
        private var response: ConfigurationListPageResponse? = null

        fun service(service: ConfigurationServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: ConfigurationListParams) = apply { this.params = params }

        fun response(response: ConfigurationListPageResponse) = apply { this.response = response }

        fun build() =
            ConfigurationListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ConfigurationListPageAsync{params=$params, response=$response}"
}
