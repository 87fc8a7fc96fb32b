/*
 * Defers turning a raw list response into a SheetListPage. When invoked, it parses the body with
 * the list handler, closes the response, validates the result if asked, and wraps it in a page
 * that also holds the original params and a new SheetServiceImpl built from impl's client options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.sheets.SheetListPage
import ai.torvanex.llamacloud.models.sheets.SheetListParams

internal class SheetServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: SheetServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: SheetListParams,
) : () -> SheetListPage {

    override operator fun invoke(): SheetListPage =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                // Validation comes before the page is built, so a failed check means no page is
                // returned.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let {
                SheetListPage.builder()
                    .service(SheetServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(it)
                    .build()
            }
}
