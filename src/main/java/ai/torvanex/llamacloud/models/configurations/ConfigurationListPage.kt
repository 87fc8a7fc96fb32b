/*
 * Holds one fetched page of configurations together with the service and params that produced it,
 * so the next page can be requested the same way. Callers check hasNextPage before calling
 * nextPage, which reuses the original params, page size included, and swaps in the response's
 * token.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.ConfigurationService

/** One page of [ConfigurationService.list]; [nextPage] fetches the one after it. */
class ConfigurationListPage
private constructor(
    private val service: ConfigurationService,
    private val params: ConfigurationListParams,
    private val response: ConfigurationListPageResponse,
) {

    fun response(): ConfigurationListPageResponse = response

    fun items(): List<ConfigurationResponse> = response.items()

    // Both conditions must hold: a page with a token but no items counts as the end, so empty
    // items with token 'x' gives false.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // orElseThrow throws NoSuchElementException when the response has no token, a case that a true
    // hasNextPage rules out.
    fun nextPage(): ConfigurationListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ConfigurationService? = null
        private var params: ConfigurationListParams? = null
        private var response: ConfigurationListPageResponse? = null

        fun service(service: ConfigurationService) = apply { this.service = service }

        fun params(params: ConfigurationListParams) = apply { this.params = params }

        fun response(response: ConfigurationListPageResponse) = apply { this.response = response }

        fun build() =
            ConfigurationListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ConfigurationListPage{params=$params, response=$response}"
}
