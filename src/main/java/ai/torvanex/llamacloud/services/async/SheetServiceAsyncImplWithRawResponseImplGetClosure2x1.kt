/*
 * Turns a raw get response into a SheetsJob when invoked: impl's getHandler reads the body inside
 * use, so the response is closed both on success and on failure.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

/** Parses the get response, closing it afterwards, and validates it if requested. */
internal class SheetServiceAsyncImplWithRawResponseImplGetClosure2x1
internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SheetsJob {

    override fun invoke(): SheetsJob {
        val parsedValue: SheetsJob =
            httpResponse.use { impl.getHandler.handle(it) }
        // Validation happens only when responseValidation is true, and a null value throws
        // NullPointerException here.
        if (requestOptions.responseValidation!!) {
            parsedValue.validate()
        }
        return parsedValue
    }
}
