/*
 * Wraps HttpResponseFor.parse in a singleton function object, so callers can pass it wherever a
 * mapping from raw figure response to parsed value is expected.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageFigureResponse

internal object GetPageFigureParser : Function1<HttpResponseFor<ImageGetPageFigureResponse>, ImageGetPageFigureResponse> {

    override operator fun invoke(it: HttpResponseFor<ImageGetPageFigureResponse>): ImageGetPageFigureResponse =
        it.parse()
}
