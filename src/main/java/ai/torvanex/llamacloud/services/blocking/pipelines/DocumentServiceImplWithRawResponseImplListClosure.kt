/*
 * Turns the raw response of a document list call into a page object. The list handler parses the
 * body and closes the response, and the page response is validated if requested. It is then
 * wrapped with the original params and a service.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListPage
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListParams

internal class DocumentServiceImplWithRawResponseImplListClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: DocumentListParams,
) : () -> DocumentListPage {

    // The steps run in order: parse and close, optionally validate, then build the page. Inside
    // let, the name response refers to the parsed page response, not the HTTP response.
    override fun invoke(): DocumentListPage =
        response
            .use { impl.listHandler.handle(it) }
            .apply {
                // The !! throws if responseValidation is null, and in that case no page is built.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
            .let { response ->
                DocumentListPage.builder()
                    .service(DocumentServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(response)
                    .build()
            }
}
