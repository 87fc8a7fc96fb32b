/*
 * Stateless function object that maps a typed retrieve response to the PipelineRetrieveResponse
 * produced by calling parse on it, adding nothing else.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse

internal object PipelineServiceAsyncImplRetrieveClosure :
    (HttpResponseFor<PipelineRetrieveResponse>) -> PipelineRetrieveResponse {

    override fun invoke(it: HttpResponseFor<PipelineRetrieveResponse>): PipelineRetrieveResponse =
        it.parse()
}
