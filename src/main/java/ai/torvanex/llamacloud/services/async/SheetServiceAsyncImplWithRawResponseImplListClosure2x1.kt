/*
 * Converts a raw list response into a SheetListPageAsync when invoked. impl's listHandler parses
 * the body inside use, and the result is validated if requested. The page builder then receives
 * the parsed response and the original list params, so the page carries both the request that
 * produced it and its result.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.sheets.SheetListPageAsync
import ai.torvanex.llamacloud.models.sheets.SheetListPageResponse
import ai.torvanex.llamacloud.models.sheets.SheetListParams

/** Parses the list response and wraps it in an async page bound to a fresh service. */
internal class SheetServiceAsyncImplWithRawResponseImplListClosure2x1
internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SheetListParams,
) : () -> SheetListPageAsync {

    override fun invoke(): SheetListPageAsync {
        val parsedValue: SheetListPageResponse =
            httpResponse.use { impl.listHandler.handle(it) }
        // A null responseValidation throws NullPointerException at the !!.
        if (requestOptions.responseValidation!!) {
            parsedValue.validate()
        }
        // Each invocation builds a new SheetServiceAsyncImpl from impl's client options and gives
        // the page the client's stream handler executor.
        return SheetListPageAsync.builder()
            .service(SheetServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedValue)
            .build()
    }
}
