/*
 * Function object that validates the CustomMetadata passed to it, letting any validation exception
 * reach the caller.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

internal object PipelineDataSourceValidateClosure1x1 : (PipelineDataSource.CustomMetadata) -> Unit {
    override fun invoke(it: PipelineDataSource.CustomMetadata) {
        it.validate()
    }
}
