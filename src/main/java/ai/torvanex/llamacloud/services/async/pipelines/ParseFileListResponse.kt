/*
 * Function object that converts a response typed for a list of PipelineFile into that list through
 * the response's parse().
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile

internal object ParseFileListResponse : (HttpResponseFor<List<PipelineFile>>) -> List<PipelineFile> {

    override fun invoke(it: HttpResponseFor<List<PipelineFile>>) = it.parse()
}
