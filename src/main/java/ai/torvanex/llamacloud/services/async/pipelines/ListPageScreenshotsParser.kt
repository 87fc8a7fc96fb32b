/*
 * Wraps HttpResponseFor.parse in a singleton function object, so callers can map a raw
 * page-screenshots response to its parsed list by passing this object instead of a lambda.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageScreenshotsResponse

internal object ListPageScreenshotsParser : Function1<HttpResponseFor<List<ImageListPageScreenshotsResponse>>, List<ImageListPageScreenshotsResponse>> {

    override operator fun invoke(
        it: HttpResponseFor<List<ImageListPageScreenshotsResponse>>
    ): List<ImageListPageScreenshotsResponse> = it.parse()
}
