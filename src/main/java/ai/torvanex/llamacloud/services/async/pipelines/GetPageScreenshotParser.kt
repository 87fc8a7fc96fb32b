/*
 * Wraps HttpResponseFor.parse in a singleton function object, so callers can hand it anywhere a
 * mapping from a raw screenshot response to its parsed value is needed.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageScreenshotResponse

internal object GetPageScreenshotParser : Function1<HttpResponseFor<ImageGetPageScreenshotResponse>, ImageGetPageScreenshotResponse> {

    override operator fun invoke(it: HttpResponseFor<ImageGetPageScreenshotResponse>): ImageGetPageScreenshotResponse =
        it.parse()
}
