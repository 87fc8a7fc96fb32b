/*
 * Stateless function object that maps a typed HTTP response to the ManagedIngestionStatusResponse
 * produced by its parse call, with no extra checks of its own.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal object PipelineServiceAsyncImplGetStatusClosure :
    (HttpResponseFor<ManagedIngestionStatusResponse>) -> ManagedIngestionStatusResponse {

    override fun invoke(
        it: HttpResponseFor<ManagedIngestionStatusResponse>
    ): ManagedIngestionStatusResponse = it.parse()
}
