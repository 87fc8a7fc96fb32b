/*
 * Parses an HTTP response into a list of Retrievers with the list handler, closing it even if
 * parsing throws, then optionally validates every element.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal class RetrieverServiceAsyncImplWithRawResponseImplListClosure2x1
internal constructor(
    private val response: HttpResponse,
    private val impl: RetrieverServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<Retriever> {

    override fun invoke(): List<Retriever> =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    // Validation covers each element in list order; an empty list validates
                    // nothing.
                    it.forEach { it.validate() }
                }
            }
}
