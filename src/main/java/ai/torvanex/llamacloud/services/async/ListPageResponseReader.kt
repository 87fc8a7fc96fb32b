/*
 * Turns a raw list response into a SplitListPageAsync. It parses the body with the list handler,
 * closes the response, and optionally validates the parsed page. It then wraps the page together
 * with the request's params, so later pages can be requested from it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.split.SplitListParams

internal class ListPageResponseReader(
    private val response: HttpResponse,
    private val withRawResponse: SplitServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SplitListParams,
) : () -> SplitListPageAsync {
    override fun invoke(): SplitListPageAsync =
        response
            .use {
                // Validation below runs on the parsed SplitListPageResponse before it is wrapped,
                // and only when responseValidation is true; a null option makes the !! throw
                // NullPointerException.
                withRawResponse.listHandler.handle(it)
            }
            .also { if (requestOptions.responseValidation!!) it.validate() }
            // Wraps the parsed page so further pages can be fetched through a fresh service
            .let {
                // params is the SplitListParams of the request that produced this page, and the
                // stream handler executor comes from the same client options as the new service.
                SplitListPageAsync.builder()
                    .service(SplitServiceAsyncImpl(withRawResponse.clientOptions))
                    .streamHandlerExecutor(withRawResponse.clientOptions.streamHandlerExecutor())
                    .params(params)
                    .response(it)
                    .build()
            }
}
