/*
 * When invoked, parses a list response with the list handler, closes it, validates it if enabled,
 * and wraps it in a ChatListPage together with the request params.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatListPage
import ai.torvanex.llamacloud.models.beta.chat.ChatListParams

internal class ChatListPageCall internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: ChatServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ChatListParams,
) : () -> ChatListPage {

    override fun invoke(): ChatListPage {
        val response = httpResponse.use { impl.listHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        // The page gets a new ChatServiceImpl built from the same client options, along with the
        // original params and the parsed response.
        return ChatListPage.builder()
            .service(ChatServiceImpl(impl.clientOptions))
            .params(params)
            .response(response)
            .build()
    }
}
