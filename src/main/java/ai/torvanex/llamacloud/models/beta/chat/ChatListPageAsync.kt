/*
 * The async counterpart of ChatListPage. It holds one page of chat sessions together with the
 * ChatServiceAsync, executor and params that produced it. It requests the following page through
 * the same service, and its builder needs all four values before build.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.services.async.beta.ChatServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** One page of [ChatServiceAsync.list]; [nextPage] fetches the one after it. */
class ChatListPageAsync
private constructor(
    private val service: ChatServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: ChatListParams,
    private val response: ChatListPageResponse,
) {

    fun response(): ChatListPageResponse = response

    fun items(): List<ChatListResponse> = response.items()

    // Returns false for an empty page even when next_page_token is present.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // The token is read before the request starts. A missing token therefore makes orElseThrow
    // throw NoSuchElementException right here, instead of failing the returned future. pageSize
    // and the other params carry over unchanged.
    fun nextPage(): CompletableFuture<ChatListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: ChatServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: ChatListParams? = null
        private var response: ChatListPageResponse? = null

        fun service(service: ChatServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: ChatListParams) = apply { this.params = params }

        fun response(response: ChatListPageResponse) = apply { this.response = response }

        /**
         * Each builder field starts null and is passed to checkRequired under its own name.
         */
        fun build() =
            ChatListPageAsync(
                checkRequired("service", service),
                checkRequired("streamHandlerExecutor", streamHandlerExecutor),
                checkRequired("params", params),
                checkRequired("response", response),
            )
    }

    override fun toString() = "ChatListPageAsync{params=$params, response=$response}"
}
