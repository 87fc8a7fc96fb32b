/*
 * Parses an HTTP response into a Retriever with the create handler, closing the response even if
 * parsing throws, then validates the result when requested.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal class RetrieverServiceAsyncImplWithRawResponseImplCreateClosure2x1
internal constructor(
    private val response: HttpResponse,
    private val impl: RetrieverServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Retriever {

    override fun invoke(): Retriever =
        response
            .use { impl.createHandler.handle(it) }
            .also {
                // responseValidation must be non-null here, or !! throws after the response is
                // closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
