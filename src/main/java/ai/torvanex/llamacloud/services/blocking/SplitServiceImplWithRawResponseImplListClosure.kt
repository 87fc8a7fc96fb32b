/*
 * Turns a raw list response into a SplitListPage: the list handler parses it inside use, which
 * closes the response even on failure. The result is validated when the options ask for it, then
 * wrapped in a page with the original params.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitListPage
import ai.torvanex.llamacloud.models.split.SplitListParams

internal class SplitServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: SplitServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SplitListParams,
) : () -> SplitListPage {
    override fun invoke(): SplitListPage =
        response
            .use { impl.listHandler.handle(it) }
            .apply {
                // responseValidation must already be set here, since a null value makes !! throw.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
            .let {
                // The page is given a new SplitServiceImpl built on the same client options, not
                // impl itself, along with the params and the parsed response.
                SplitListPage.builder()
                    .service(SplitServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(it)
                    .build()
            }
}
