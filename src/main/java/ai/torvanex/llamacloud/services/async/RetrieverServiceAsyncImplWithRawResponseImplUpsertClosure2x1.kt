/*
 * Deferred parse of an upsert response. When invoked, it runs the owner's upsert handler on the
 * response and then optionally validates the Retriever it produced.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal class RetrieverServiceAsyncImplWithRawResponseImplUpsertClosure2x1(
    private val response: HttpResponse,
    private val owner: RetrieverServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Retriever {

    override fun invoke(): Retriever =
        response
            .use { owner.upsertHandler.handle(it) }
            .also {
                // The flag must be non-null here, or the double-bang throws. Validation only runs
                // after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
