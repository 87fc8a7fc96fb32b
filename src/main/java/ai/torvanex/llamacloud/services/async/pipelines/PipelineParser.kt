/*
 * Function object with no state that yields a pipeline by calling parse on its typed HTTP
 * response.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal object PipelineParser : (HttpResponseFor<Pipeline>) -> Pipeline {

    override fun invoke(it: HttpResponseFor<Pipeline>): Pipeline = it.parse()
}
