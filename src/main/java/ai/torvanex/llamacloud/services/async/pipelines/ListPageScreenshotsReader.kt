/*
 * Builds a deferred, no-argument function around one response. When invoked, it decodes the
 * response into a list with the receiver's listPageScreenshotsHandler and may then validate each
 * item.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageScreenshotsResponse

// Reads the response (closing it afterwards) and validates every item when enabled.
internal class ListPageScreenshotsReader
internal constructor(
    private val response: HttpResponse,
    private val receiver: ImageServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<List<ImageListPageScreenshotsResponse>> {

    // use closes the response before validation starts. Items are checked in order, and the first
    // failing validate throws and skips the remaining items. An empty list returns without checks.
    // If responseValidation is null, the !! throws a NullPointerException.
    override operator fun invoke(): List<ImageListPageScreenshotsResponse> =
        response
            .use { receiver.listPageScreenshotsHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.forEach { it.validate() } }
}
