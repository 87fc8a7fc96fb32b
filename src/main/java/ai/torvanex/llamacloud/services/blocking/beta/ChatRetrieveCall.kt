/*
 * Parses a retrieve response when invoked, through the retrieve handler, and closes the HTTP
 * response afterwards. It then validates the result if the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse

internal class ChatRetrieveCall internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: ChatServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ChatRetrieveResponse {

    override fun invoke(): ChatRetrieveResponse {
        // use closes the response even when the handler throws.
        val response = httpResponse.use { impl.retrieveHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        return response
    }
}
