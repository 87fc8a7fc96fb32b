/*
 * Turns a raw list response into a SplitListPageAsync by decoding the body with impl.listHandler,
 * validating it when asked, and then building the page. The page also holds the original params, a
 * new SplitServiceAsyncImpl over the same client options and those options' stream handler
 * executor.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.beta.split.SplitListPageResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListParams

internal class SplitListPageFactory(
    private val response: HttpResponse,
    private val impl: SplitServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SplitListParams,
) : () -> SplitListPageAsync {

    override fun invoke(): SplitListPageAsync {
        val listResponse: SplitListPageResponse =
            response.use { impl.listHandler.handle(it) }.also {
                // The !! means responseValidation must already be set, or a NullPointerException
                // is thrown; when it is true, validate() runs before the page is built.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
        return SplitListPageAsync.builder()
            .service(SplitServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(listResponse)
            .build()
    }
}
