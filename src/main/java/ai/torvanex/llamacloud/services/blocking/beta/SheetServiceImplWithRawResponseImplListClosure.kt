/*
 * Turns a held HTTP response into a SheetListPage on invoke. The list handler parses the body
 * inside use, which closes the response, the parsed value is validated when requested, and the
 * result is then wrapped in a page.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetListPage
import ai.torvanex.llamacloud.models.beta.sheets.SheetListParams

internal class SheetServiceImplWithRawResponseImplListClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: SheetServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SheetListParams,
) : (() -> SheetListPage) {

    override fun invoke(): SheetListPage =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let {
                // The page gets a new SheetServiceImpl built from impl's client options, plus the
                // params this closure was given; validation has already run on the parsed body
                // before it is wrapped.
                SheetListPage.builder()
                    .service(SheetServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(it)
                    .build()
            }
}
