/*
 * Defers building a ParsingCancelResponse until invoked: impl's cancelHandler parses the held
 * response, and the result is validated only when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse

internal class CancelResponseSupplier(
    private val response: HttpResponse,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ParsingCancelResponse {

    override fun invoke(): ParsingCancelResponse {
        val parsedResponse: ParsingCancelResponse =
            response.use { impl.cancelHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation is null, so it must be set
        // before invoke runs.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return parsedResponse
    }
}
