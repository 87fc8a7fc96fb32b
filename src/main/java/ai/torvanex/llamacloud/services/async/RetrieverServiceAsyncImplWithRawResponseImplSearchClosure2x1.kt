/*
 * Parses an HTTP response into a CompositeRetrievalResult with the search handler, closing the
 * response even if parsing throws, then validates the result when request options enable it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult

internal class RetrieverServiceAsyncImplWithRawResponseImplSearchClosure2x1
internal constructor(
    private val response: HttpResponse,
    private val impl: RetrieverServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> CompositeRetrievalResult {

    override fun invoke(): CompositeRetrievalResult =
        response
            .use { impl.searchHandler.handle(it) }
            .also {
                // A null responseValidation makes !! throw, after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
