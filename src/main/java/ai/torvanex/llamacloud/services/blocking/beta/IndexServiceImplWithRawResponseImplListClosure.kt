/*
 * Turns a raw list response into an IndexListPage when invoked. The shared list handler parses the
 * body inside use, so the response is closed even if parsing throws. The result is then optionally
 * validated and wrapped with the original params and a new IndexServiceImpl built from the same
 * client options.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPage
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams

internal class IndexServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: IndexServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: IndexListParams,
) : () -> IndexListPage {

    override fun invoke(): IndexListPage {
        val parsedResponse =
            response.use { impl.listHandler.handle(it) }

        // The !! throws NullPointerException if responseValidation was never set, so the options
        // must be resolved before this runs.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return IndexListPage.builder()
            .service(IndexServiceImpl(impl.clientOptions))
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
