/*
 * Function object running validate() on the Status value it receives.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

internal object PipelineDataSourceValidateClosure1x2 : (PipelineDataSource.Status) -> Unit {
    override fun invoke(it: PipelineDataSource.Status) {
        it.validate()
    }
}
