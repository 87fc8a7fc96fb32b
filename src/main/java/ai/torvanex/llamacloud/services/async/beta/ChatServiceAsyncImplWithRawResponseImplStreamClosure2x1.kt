/*
 * Turns a raw HTTP response into a ChatStreamResponse through the impl's streamHandler, and
 * validates it when requestOptions asks for that.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse

internal class ChatServiceAsyncImplWithRawResponseImplStreamClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatStreamResponse {

    override fun invoke(): ChatStreamResponse {
        // use closes the response once handle returns or throws.
        val parsedResponse =
            response.use { impl.streamHandler.handle(it) }
        // A null responseValidation throws here, so it must be set before invoke runs.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
