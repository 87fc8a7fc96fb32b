/*
 * Defers parsing of a received summary response until it is invoked. The summary handler then
 * reads the body, the response is closed, and validation runs if it is enabled.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse

internal class ChatGetSummaryCall internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: ChatServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatGetSummaryResponse {

    override fun invoke(): ChatGetSummaryResponse {
        val response =
            httpResponse.use { impl.getSummaryHandler.handle(it) }
        // responseValidation must be set, because a null value makes !! throw.
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        return response
    }
}
