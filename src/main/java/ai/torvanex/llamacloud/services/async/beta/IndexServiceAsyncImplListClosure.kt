/*
 * Singleton function object that converts a typed HTTP response into an IndexListPageAsync page by
 * returning response.parse(), with no further processing.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPageAsync

internal object IndexServiceAsyncImplListClosure :
    (HttpResponseFor<IndexListPageAsync>) -> IndexListPageAsync {

    override fun invoke(response: HttpResponseFor<IndexListPageAsync>): IndexListPageAsync =
        response.parse()
}
