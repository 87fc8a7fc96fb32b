/*
 * Parses a search response into a CompositeRetrievalResult with impl's searchHandler, closes the
 * response once it is handled, and then validates the result if the options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult

internal class SearchResponseLambda(
    private val response: HttpResponse,
    private val impl: RetrieverServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> CompositeRetrievalResult {

    override fun invoke(): CompositeRetrievalResult {
        return response
            .use { impl.searchHandler.handle(it) }
            .apply {
                // responseValidation must be set on the options; if it is null, this throws a
                // NullPointerException after the response has already been closed.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
