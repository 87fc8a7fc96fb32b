/*
 * Wraps HttpResponseFor.parse in a singleton function object, letting callers map a raw
 * page-figures response to its parsed list without writing a lambda.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageFiguresResponse

internal object ListPageFiguresParser : Function1<HttpResponseFor<List<ImageListPageFiguresResponse>>, List<ImageListPageFiguresResponse>> {

    override operator fun invoke(
        it: HttpResponseFor<List<ImageListPageFiguresResponse>>
    ): List<ImageListPageFiguresResponse> = it.parse()
}
