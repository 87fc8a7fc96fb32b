/*
 * Lazily turns an HTTP response into a PresignedUrl: invoking it runs the shared content handler,
 * closes the response, then validates the result when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

internal class FileServiceAsyncImplWithRawResponseImplContentClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PresignedUrl {

    override fun invoke(): PresignedUrl {
        val parsedResponse =
            response.use { impl.contentHandler.handle(it) }
        // responseValidation must be set before this runs, and validation happens only when it is
        // true.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
