/*
 * Stateless singleton function value that runs validate on each Status passed in.
 */
package ai.torvanex.llamacloud.models.pipelines.files

internal object PipelineFileValidateClosure1x5 : (PipelineFile.Status) -> Unit {

    override fun invoke(status: PipelineFile.Status) {
        status.validate()
    }
}
