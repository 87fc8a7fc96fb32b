/*
 * Turns a raw list response into a ParsingListPage. The body is decoded with the outer service's
 * listHandler and checked when validation is on. The result is then bundled with the original
 * params and a new ParsingServiceImpl built from the same client options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPage
import ai.torvanex.llamacloud.models.parsing.ParsingListParams

internal class ParsingServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: ParsingServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ParsingListParams,
) : () -> ParsingListPage {

    // Parses the raw response, validates it if requested and wraps it in a page
    override fun invoke(): ParsingListPage {
        // use closes the response even if the handler throws, so the connection is released before
        // any validation or page building.
        val parsedResponse = response.use { impl.listHandler.handle(it) }
        // responseValidation must already be set, because a null value throws here instead of
        // skipping validation.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return ParsingListPage.builder()
            .service(ParsingServiceImpl(impl.clientOptions))
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
