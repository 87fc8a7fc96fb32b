/*
 * Builds an async page of batches from a raw list response when invoked. First the list handler
 * parses the body and use closes the response, and the result is validated if requested. The
 * parsed data is then assembled into a BatchListPageAsync together with the original params, a
 * service and the client's stream handler executor.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.batches.BatchListPageAsync
import ai.torvanex.llamacloud.models.batches.BatchListParams

internal class BatchListRawResponseParser(
    private val response: HttpResponse,
    private val impl: BatchServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: BatchListParams,
) : () -> BatchListPageAsync {

    override fun invoke(): BatchListPageAsync {
        // Parsing and validation finish before the page builder runs, so a bad or invalid body
        // throws and no page is built.
        val parsedResponse =
            response.use { impl.listHandler.handle(it) }
                .also {
                    if (requestOptions.responseValidation!!) {
                        it.validate()
                    }
                }
        // Each page gets a new BatchServiceAsyncImpl built from the same client options. The page
        // therefore carries a service of its own instead of impl itself.
        return BatchListPageAsync.builder()
            .service(BatchServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
