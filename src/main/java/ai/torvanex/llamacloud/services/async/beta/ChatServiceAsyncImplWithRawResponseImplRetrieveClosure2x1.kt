/*
 * Runs the retrieve handler on a response to produce a ChatRetrieveResponse, closing the response
 * via use even if parsing fails, then validates the parsed result when the request options enable
 * it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse

internal class ChatServiceAsyncImplWithRawResponseImplRetrieveClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatRetrieveResponse {

    override fun invoke(): ChatRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .apply {
                // Runs after the response is closed, and !! throws if responseValidation is null.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
