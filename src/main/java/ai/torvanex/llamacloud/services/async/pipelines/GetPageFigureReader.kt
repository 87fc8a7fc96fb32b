/*
 * Builds a deferred, no-argument function around one response. When invoked, it decodes the
 * response with the receiver's getPageFigureHandler and may then validate the result.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageFigureResponse

// Reads the response (closing it afterwards) and validates the result when enabled.
internal class GetPageFigureReader
internal constructor(
    private val response: HttpResponse,
    private val receiver: ImageServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ImageGetPageFigureResponse> {

    // The response is closed by use even if the handler throws. Validation runs only after
    // decoding and closing succeed. A null responseValidation makes the !! throw a
    // NullPointerException.
    override operator fun invoke(): ImageGetPageFigureResponse =
        response
            .use { receiver.getPageFigureHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
