/*
 * Unwraps a typed managed-ingestion-status response into its parsed ManagedIngestionStatusResponse
 * by calling the response's parse method.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal object StatusResponseParser :
    (HttpResponseFor<ManagedIngestionStatusResponse>) -> ManagedIngestionStatusResponse {
    override fun invoke(it: HttpResponseFor<ManagedIngestionStatusResponse>) = it.parse()
}
