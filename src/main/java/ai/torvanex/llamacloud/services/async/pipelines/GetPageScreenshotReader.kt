/*
 * Builds a deferred, no-argument function around one response. When invoked, it decodes the
 * response with the receiver's getPageScreenshotHandler and may then validate the decoded object.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageScreenshotResponse

// Reads the response (closing it afterwards) and validates the result when enabled.
internal class GetPageScreenshotReader
internal constructor(
    private val response: HttpResponse,
    private val receiver: ImageServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ImageGetPageScreenshotResponse> {

    // use closes the response even when the handler throws, and validation happens only after a
    // successful decode. The !! throws a NullPointerException if responseValidation is null, and a
    // failing validate propagates to the caller.
    override operator fun invoke(): ImageGetPageScreenshotResponse =
        response
            .use { receiver.getPageScreenshotHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
