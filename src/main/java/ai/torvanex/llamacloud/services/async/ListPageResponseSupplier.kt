/*
 * Defers building a ParsingListPageAsync until invoked: impl's listHandler parses the held
 * response, the result is validated when the request options ask for it, and then it is wrapped in
 * a page together with the original list params.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPageAsync
import ai.torvanex.llamacloud.models.parsing.ParsingListPageResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListParams

internal class ListPageResponseSupplier(
    private val response: HttpResponse,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ParsingListParams,
) : () -> ParsingListPageAsync {

    override fun invoke(): ParsingListPageAsync {
        val parsedResponse: ParsingListPageResponse =
            response.use { impl.listHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation is null.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        // Each invoke builds a new ParsingServiceAsyncImpl from impl's client options and passes
        // it to the page, along with those options' stream handler executor, the params this
        // supplier was given and the parsed response.
        return ParsingListPageAsync.builder()
            .service(ParsingServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
