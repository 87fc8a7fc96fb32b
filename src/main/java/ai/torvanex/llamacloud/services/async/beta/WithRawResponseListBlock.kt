/*
 * Turns a raw list-index response into an IndexListPageAsync in three steps: parse the body with
 * the shared list handler and close the response, validate the page response if the options
 * require it, then wrap it in a page object.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPageAsync
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams

internal class WithRawResponseListBlock(
    private val response: HttpResponse,
    private val impl: IndexServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: IndexListParams,
) : () -> IndexListPageAsync {

    override fun invoke(): IndexListPageAsync =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                // The `!!` throws if responseValidation was never set, so a failed validation
                // stops the page from being built.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let {
                // Each call builds a fresh IndexServiceAsyncImpl from the same client options
                // rather than reusing impl, and the page keeps the original list params alongside
                // the parsed response.
                IndexListPageAsync.builder()
                    .service(IndexServiceAsyncImpl(impl.clientOptions))
                    .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
                    .params(params)
                    .response(it)
                    .build()
            }
}
