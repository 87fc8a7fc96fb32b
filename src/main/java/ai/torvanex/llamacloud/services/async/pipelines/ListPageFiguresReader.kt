/*
 * Builds a deferred, no-argument function around one response. When invoked, it decodes the
 * response into a list with the receiver's listPageFiguresHandler and may then validate the items.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageFiguresResponse

// Reads the response (closing it afterwards) and validates every item when enabled.
internal class ListPageFiguresReader
internal constructor(
    private val response: HttpResponse,
    private val receiver: ImageServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<List<ImageListPageFiguresResponse>> {

    // The response is closed by use before any validation. Items are validated in order, and the
    // first invalid one throws and stops the loop. An empty list passes unchecked. A null
    // responseValidation fails at the !!.
    override operator fun invoke(): List<ImageListPageFiguresResponse> =
        response
            .use { receiver.listPageFiguresHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.forEach { it.validate() } }
}
