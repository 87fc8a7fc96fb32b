/*
 * Turns a list response into a ChatListPageAsync in three steps: the list handler parses the body
 * inside use, which closes the response, the parsed page is optionally validated, and it is then
 * wrapped with a service, executor and the original params.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatListPageAsync
import ai.torvanex.llamacloud.models.beta.chat.ChatListParams

internal class ChatServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ChatListParams,
) : () -> ChatListPageAsync {

    override fun invoke(): ChatListPageAsync =
        response
            .use { impl.listHandler.handle(it) }
            .apply {
                // !! throws if responseValidation was never set.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
            .let {
                // A new ChatServiceAsyncImpl is built from the same client options rather than
                // reusing impl, and the params are kept so the page object carries the query that
                // produced it.
                ChatListPageAsync.builder()
                    .service(ChatServiceAsyncImpl(impl.clientOptions))
                    .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
                    .params(params)
                    .response(it)
                    .build()
            }
}
