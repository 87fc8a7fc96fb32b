/*
 * Runs the create handler on an HTTP response to get a ChatCreateResponse, closing the response
 * through use even when parsing throws, then validates the result if the request options ask for
 * it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse

internal class ChatServiceAsyncImplWithRawResponseImplCreateClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatCreateResponse {

    override fun invoke(): ChatCreateResponse =
        response
            .use { impl.createHandler.handle(it) }
            .apply {
                // The check runs on the parsed object after the response is closed, and !! throws
                // if responseValidation was left null.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
