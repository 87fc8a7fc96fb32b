/*
 * Stateless function object that turns a typed upsert response into its Pipeline by calling parse
 * on it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal object PipelineServiceAsyncImplUpsertClosure : (HttpResponseFor<Pipeline>) -> Pipeline {

    override fun invoke(it: HttpResponseFor<Pipeline>): Pipeline = it.parse()
}
