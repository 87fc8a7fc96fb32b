/*
 * Defers building a ParsingGetResponse until invoked: impl's getHandler parses the held response,
 * and the result is validated only when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse

internal class GetResponseSupplier(
    private val response: HttpResponse,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ParsingGetResponse {

    override fun invoke(): ParsingGetResponse {
        val parsedResponse: ParsingGetResponse =
            response.use { impl.getHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation is null, so it must be set
        // first.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return parsedResponse
    }
}
