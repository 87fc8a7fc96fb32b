/*
 * Turns a raw batch-cancel HTTP response into a BatchCancelResponse when invoked. The cancel
 * handler reads the body, the response is closed, and then the result is validated if the request
 * options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.batches.BatchCancelResponse

internal class BatchCancelRawResponseParser(
    private val response: HttpResponse,
    private val impl: BatchServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> BatchCancelResponse {

    override fun invoke(): BatchCancelResponse {
        return response.use { impl.cancelHandler.handle(it) }
                .also {
                    // Validation runs only after use has closed the response, so it checks the
                    // parsed object and not the stream.
                    if (requestOptions.responseValidation!!) {
                        it.validate()
                    }
                }
    }
}
