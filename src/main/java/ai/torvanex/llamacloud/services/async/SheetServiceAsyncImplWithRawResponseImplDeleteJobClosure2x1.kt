/*
 * Turns a raw delete-job response into a SheetDeleteJobResponse when invoked, using impl's
 * deleteJobHandler. Because the handler runs inside use, the response is closed whether or not
 * parsing throws, so nothing stays open after invoke.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse

/** Parses the delete-job response, closing it afterwards, and validates it if requested. */
internal class SheetServiceAsyncImplWithRawResponseImplDeleteJobClosure2x1
internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SheetDeleteJobResponse {

    override fun invoke(): SheetDeleteJobResponse {
        val parsedValue: SheetDeleteJobResponse =
            httpResponse.use { impl.deleteJobHandler.handle(it) }
        // The !! requires responseValidation to be set, and any exception from validate propagates
        // to the caller of invoke.
        if (requestOptions.responseValidation!!) {
            parsedValue.validate()
        }
        return parsedValue
    }
}
