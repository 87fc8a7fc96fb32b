/*
 * Single-object function turning a typed HTTP response into one pipeline data source; the work is
 * the response's own parse call.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.datasources.PipelineDataSource

internal object PipelineDataSourceParser : (HttpResponseFor<PipelineDataSource>) -> PipelineDataSource {

    override fun invoke(it: HttpResponseFor<PipelineDataSource>): PipelineDataSource = it.parse()
}
