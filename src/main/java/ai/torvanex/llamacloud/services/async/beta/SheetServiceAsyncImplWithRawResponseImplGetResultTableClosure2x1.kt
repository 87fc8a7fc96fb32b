/*
 * When invoked, turns a raw HttpResponse into a PresignedUrl using the getResultTableHandler of
 * WithRawResponseImpl. use closes the response whether parsing succeeds or throws. Validation of
 * the parsed URL object runs only when the request options enable it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

internal class SheetServiceAsyncImplWithRawResponseImplGetResultTableClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PresignedUrl {

    override fun invoke(): PresignedUrl {
        val parsedResponse =
            httpResponse.use { impl.getResultTableHandler.handle(it) }
        // A null responseValidation makes !! throw a NullPointerException here.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
