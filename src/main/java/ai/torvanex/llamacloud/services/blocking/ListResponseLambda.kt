/*
 * Parses a list response into Retriever objects with impl's listHandler, closes the response, and
 * then validates each element if the options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal class ListResponseLambda(
    private val response: HttpResponse,
    private val impl: RetrieverServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<Retriever> {

    override fun invoke(): List<Retriever> {
        return response
            .use { impl.listHandler.handle(it) }
            .apply {
                // A null responseValidation throws a NullPointerException here; an empty list
                // passes with nothing to validate.
                if (requestOptions.responseValidation!!) {
                    // The first element that fails validation stops the loop, and the elements
                    // after it are not checked.
                    forEach { it.validate() }
                }
            }
    }
}
