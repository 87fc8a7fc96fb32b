/*
 * Maps a typed sync response to its DocumentSyncResponse, and all of the work happens inside the
 * response's parse method.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentSyncResponse

internal object DocumentServiceAsyncImplSyncClosure : (HttpResponseFor<DocumentSyncResponse>) -> DocumentSyncResponse {

    override fun invoke(response: HttpResponseFor<DocumentSyncResponse>): DocumentSyncResponse {
        // No checks are made before or after parsing.
        return response.parse()
    }
}
