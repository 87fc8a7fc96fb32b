/*
 * Turns a raw batch-create HTTP response into a BatchCreateResponse on invocation. The create
 * handler parses the body inside use, which closes the response, and the result may then be
 * validated.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.batches.BatchCreateResponse

internal class BatchCreateRawResponseParser(
    private val response: HttpResponse,
    private val impl: BatchServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> BatchCreateResponse {

    override fun invoke(): BatchCreateResponse {
        return response.use { impl.createHandler.handle(it) }
                .also {
                    // The check happens outside use, so the response is already closed whether or
                    // not validation later throws.
                    if (requestOptions.responseValidation!!) {
                        it.validate()
                    }
                }
    }
}
