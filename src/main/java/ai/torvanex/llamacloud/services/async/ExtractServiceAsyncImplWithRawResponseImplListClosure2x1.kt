/*
 * Turns a raw list response into an asynchronous page. The outer list handler parses the body,
 * which is validated when asked. The result is then bundled with the original params and a service
 * so that later pages can be requested.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractListPageAsync
import ai.torvanex.llamacloud.models.extract.ExtractListParams

/** Reads the list response, validates it if asked, and wraps it in a page that can fetch further pages. */
class ExtractServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val response: HttpResponse,
    private val outer: ExtractServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ExtractListParams,
) : () -> ExtractListPageAsync {

    override fun invoke(): ExtractListPageAsync {
        // use closes the response even if parsing throws.
        val parsedResponse = response.use { outer.listHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        // The page gets a new service built from the same client options.
        return ExtractListPageAsync.builder()
            .service(ExtractServiceAsyncImpl(outer.clientOptions))
            .streamHandlerExecutor(outer.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
