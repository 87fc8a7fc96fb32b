/*
 * Singleton function that returns the validity() score of whatever component it is given.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

internal object PipelineDataSourceComponentDeserializerDeserializeBestMatchesClosure13 :
    (PipelineDataSource.Component) -> Int {
    override fun invoke(it: PipelineDataSource.Component): Int = it.validity()
}
