/*
 * Parses an update response into a Retriever with impl's updateHandler, closes the response once
 * it is handled, and then validates the result if the options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal class UpdateResponseLambda(
    private val response: HttpResponse,
    private val impl: RetrieverServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Retriever {

    override fun invoke(): Retriever {
        return response
            .use { impl.updateHandler.handle(it) }
            .apply {
                // responseValidation must already be set; a null value throws a
                // NullPointerException here, after the response has been closed.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
