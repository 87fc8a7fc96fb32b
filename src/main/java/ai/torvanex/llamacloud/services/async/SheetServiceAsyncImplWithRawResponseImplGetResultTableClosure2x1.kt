/*
 * Converts a raw result-table response into a PresignedUrl when invoked. impl's
 * getResultTableHandler parses the body while use keeps the response open, and use closes it
 * before any validation runs.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

/** Parses the result-table response, closing it afterwards, and validates it if requested. */
internal class SheetServiceAsyncImplWithRawResponseImplGetResultTableClosure2x1
internal constructor(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PresignedUrl {

    override fun invoke(): PresignedUrl {
        val parsedValue: PresignedUrl =
            httpResponse.use { impl.getResultTableHandler.handle(it) }
        // A null responseValidation fails at the !! with NullPointerException.
        if (requestOptions.responseValidation!!) {
            parsedValue.validate()
        }
        return parsedValue
    }
}
