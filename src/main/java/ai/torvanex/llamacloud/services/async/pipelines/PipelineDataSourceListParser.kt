/*
 * A stateless singleton function that gets the list of pipeline data sources from a typed HTTP
 * response by delegating to its parse method.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.datasources.PipelineDataSource

internal object PipelineDataSourceListParser :
    (HttpResponseFor<List<PipelineDataSource>>) -> List<PipelineDataSource> {

    override fun invoke(it: HttpResponseFor<List<PipelineDataSource>>): List<PipelineDataSource> =
        it.parse()
}
