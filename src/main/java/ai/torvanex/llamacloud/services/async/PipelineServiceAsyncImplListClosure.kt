/*
 * Stateless function object that turns a typed list response into the List of Pipeline that parse
 * returns.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal object PipelineServiceAsyncImplListClosure : (HttpResponseFor<List<Pipeline>>) -> List<Pipeline> {

    override fun invoke(it: HttpResponseFor<List<Pipeline>>): List<Pipeline> = it.parse()
}
