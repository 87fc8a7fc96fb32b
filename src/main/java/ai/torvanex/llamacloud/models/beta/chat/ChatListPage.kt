/*
 * Wraps one page of listed chat sessions together with the service and params that fetched it, so
 * the next page can be requested with the same settings. hasNextPage and nextPage both depend on
 * the response's next_page_token.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.blocking.beta.ChatService

/** One page of [ChatService.list]; [nextPage] fetches the one after it. */
class ChatListPage
private constructor(
    private val service: ChatService,
    private val params: ChatListParams,
    private val response: ChatListPageResponse,
) {

    fun response(): ChatListPageResponse = response

    fun items(): List<ChatListResponse> = response.items()

    // Both conditions must hold. A page with no items returns false even when a token is present.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Keeps pageSize and every other param, replacing only pageToken. orElseThrow throws
    // NoSuchElementException when there is no token, so check hasNextPage first.
    fun nextPage(): ChatListPage =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ChatService? = null
        private var params: ChatListParams? = null
        private var response: ChatListPageResponse? = null

        fun service(service: ChatService) = apply { this.service = service }

        fun params(params: ChatListParams) = apply { this.params = params }

        fun response(response: ChatListPageResponse) = apply { this.response = response }

        fun build() =
            ChatListPage(
                checkRequired("service", service),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ChatListPage{params=$params, response=$response}"
}
