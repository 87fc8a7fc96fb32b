/*
 * Parses a stream response when invoked, through the stream handler, closes the HTTP response, and
 * validates the result when enabled.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse

internal class ChatStreamCall internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: ChatServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatStreamResponse {

    override fun invoke(): ChatStreamResponse {
        val response = httpResponse.use { impl.streamHandler.handle(it) }
        // Validation checks the parsed object after the response is already closed.
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        return response
    }
}
