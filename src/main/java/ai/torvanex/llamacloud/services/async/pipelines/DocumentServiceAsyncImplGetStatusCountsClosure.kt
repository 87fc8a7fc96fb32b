/*
 * Turns a typed status-counts response into its DocumentGetStatusCountsResponse by calling the
 * response's parse method.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetStatusCountsResponse

internal object DocumentServiceAsyncImplGetStatusCountsClosure :
    (HttpResponseFor<DocumentGetStatusCountsResponse>) -> DocumentGetStatusCountsResponse {

    override fun invoke(
        response: HttpResponseFor<DocumentGetStatusCountsResponse>
    ): DocumentGetStatusCountsResponse {
        // Nothing is caught here, so any exception from parse reaches the caller unchanged.
        return response.parse()
    }
}
