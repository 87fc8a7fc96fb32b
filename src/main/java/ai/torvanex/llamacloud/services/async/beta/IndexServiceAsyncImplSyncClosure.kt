/*
 * Single shared function object turning a typed HTTP response into an IndexSyncResponse, whose
 * only step is returning response.parse().
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse

internal object IndexServiceAsyncImplSyncClosure :
    (HttpResponseFor<IndexSyncResponse>) -> IndexSyncResponse {

    override fun invoke(response: HttpResponseFor<IndexSyncResponse>): IndexSyncResponse =
        response.parse()
}
