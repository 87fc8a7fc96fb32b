/*
 * Parses a list response through the impl's listHandler and validates it when asked to. It then
 * wraps the result, together with the request params, in a DirectoryListPageAsync.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.DirectoryListPageAsync
import ai.torvanex.llamacloud.models.beta.directories.DirectoryListPageResponse
import ai.torvanex.llamacloud.models.beta.directories.DirectoryListParams

internal class ListResponseCall
internal constructor(
    private val response: HttpResponse,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: DirectoryListParams,
) : () -> DirectoryListPageAsync {

    override fun invoke(): DirectoryListPageAsync {
        val parsedResponse: DirectoryListPageResponse =
            response.use { impl.listHandler.handle(it) }.apply {
                // Validation happens before the page is built, so an invalid response fails here
                // and never reaches the page; responseValidation must be non-null.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
        // The page receives a new DirectoryServiceAsyncImpl built from impl's client options, plus
        // those options' streamHandlerExecutor, the original params and the parsed response.
        return DirectoryListPageAsync.builder()
            .service(DirectoryServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
