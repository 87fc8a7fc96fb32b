/*
 * Function object that runs validate() on a DataSourceReaderVersionMetadata; any exception from
 * that call propagates uncaught to the caller.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.datasources.DataSourceReaderVersionMetadata

internal object PipelineDataSourceValidateClosure1x3 :
    (DataSourceReaderVersionMetadata) -> Unit {
    override fun invoke(it: DataSourceReaderVersionMetadata) {
        it.validate()
    }
}
