/*
 * When invoked, turns a raw HttpResponse into a SheetListPageAsync. It parses the body with the
 * listHandler of WithRawResponseImpl inside use, so the response is closed even on failure. It
 * optionally validates the body, then wraps it in a page object. The page holds the parsed
 * response, the original params, the client's stream handler executor and a service instance.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetListPageAsync
import ai.torvanex.llamacloud.models.beta.sheets.SheetListParams

internal class SheetServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SheetListParams,
) : () -> SheetListPageAsync {

    override fun invoke(): SheetListPageAsync {
        val parsedResponse =
            httpResponse.use { impl.listHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            // Validation runs on the parsed SheetListPageResponse before it is wrapped, so an
            // invalid body fails here rather than later inside the page.
            parsedResponse.validate()
        }
        // The page gets a new SheetServiceAsyncImpl built on the same clientOptions, not the
        // current raw-response instance, and keeps the params that produced this response.
        return SheetListPageAsync.builder()
            .service(SheetServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
