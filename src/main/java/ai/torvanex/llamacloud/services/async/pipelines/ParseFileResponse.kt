/*
 * Function object that unwraps one PipelineFile from its typed response by delegating to that
 * response's parse().
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile

internal object ParseFileResponse : (HttpResponseFor<PipelineFile>) -> PipelineFile {

    override fun invoke(it: HttpResponseFor<PipelineFile>) = it.parse()
}
