/*
 * When invoked, turns a raw HttpResponse into a SheetDeleteJobResponse using the deleteJobHandler
 * of WithRawResponseImpl. The response is closed by use even when parsing fails. Validation runs
 * only when the request options enable it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse

internal class SheetServiceAsyncImplWithRawResponseImplDeleteJobClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SheetDeleteJobResponse {

    override fun invoke(): SheetDeleteJobResponse {
        val parsedResponse =
            httpResponse.use { impl.deleteJobHandler.handle(it) }
        // A null responseValidation makes !! throw before the parsed result is returned.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
