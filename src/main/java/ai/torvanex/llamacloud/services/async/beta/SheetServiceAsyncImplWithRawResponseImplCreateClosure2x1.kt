/*
 * When invoked, turns a raw HttpResponse into a SheetsJob. It parses the response with the
 * createHandler of WithRawResponseImpl inside use, so the response is closed whether parsing
 * succeeds or throws. It then validates the result when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

internal class SheetServiceAsyncImplWithRawResponseImplCreateClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SheetsJob {

    override fun invoke(): SheetsJob {
        val parsedResponse =
            httpResponse.use { impl.createHandler.handle(it) }
        // The !! requires responseValidation to be set, because a null value throws
        // NullPointerException here.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
