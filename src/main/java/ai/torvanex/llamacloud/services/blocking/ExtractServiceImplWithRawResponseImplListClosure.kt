/*
 * Parses a list response with the list handler and wraps it in an ExtractListPage. The page also
 * carries a service built from the same client options and the params of this request.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractListPage
import ai.torvanex.llamacloud.models.extract.ExtractListParams

internal class ExtractServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: ExtractServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ExtractListParams,
) : Function0<ExtractListPage> {

    override fun invoke(): ExtractListPage {
        val parsedResponse =
            response.use {
                impl.listHandler.handle(it)
            }
        // The raw parsed response is validated before wrapping, and only when validation is on;
        // the !! throws if responseValidation is null.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return ExtractListPage.builder()
            .service(ExtractServiceImpl(impl.clientOptions))
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
