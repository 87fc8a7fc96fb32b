/*
 * Defers building a ParsingListVersionsResponse until invoked: impl's listVersionsHandler parses
 * the held response, and the result is validated only when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse

internal class ListVersionsResponseSupplier(
    private val response: HttpResponse,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ParsingListVersionsResponse {

    override fun invoke(): ParsingListVersionsResponse {
        val parsedResponse: ParsingListVersionsResponse =
            response.use { impl.listVersionsHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation is null, so it must be set
        // before invoke runs.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return parsedResponse
    }
}
