/*
 * Decodes a raw list-versions response with the outer service's listVersionsHandler and closes the
 * response afterwards. The parsed object is returned as it is, after running its validate check
 * when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse

internal class ParsingServiceImplWithRawResponseImplListVersionsClosure(
    private val response: HttpResponse,
    private val impl: ParsingServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ParsingListVersionsResponse {

    override fun invoke(): ParsingListVersionsResponse {
        val parsedResponse = response.use { impl.listVersionsHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
