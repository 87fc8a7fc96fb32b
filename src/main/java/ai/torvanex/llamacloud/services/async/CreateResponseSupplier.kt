/*
 * Defers building a ParsingCreateResponse until invoked: impl's createHandler parses the held
 * response, and the result is validated only when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse

internal class CreateResponseSupplier(
    private val response: HttpResponse,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ParsingCreateResponse {

    override fun invoke(): ParsingCreateResponse {
        val parsedResponse: ParsingCreateResponse =
            response.use { impl.createHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation is null, so it must be set
        // before invoke runs.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return parsedResponse
    }
}
