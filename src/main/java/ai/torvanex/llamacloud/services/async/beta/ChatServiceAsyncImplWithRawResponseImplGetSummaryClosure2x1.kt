/*
 * Runs the get-summary handler on a response to get a ChatGetSummaryResponse, with use closing the
 * response on success or failure, then validates the parsed result when the request options enable
 * it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse

internal class ChatServiceAsyncImplWithRawResponseImplGetSummaryClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatGetSummaryResponse {

    override fun invoke(): ChatGetSummaryResponse =
        response
            .use { impl.getSummaryHandler.handle(it) }
            .apply {
                // Validation needs no open response, and !! throws if responseValidation is null.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
