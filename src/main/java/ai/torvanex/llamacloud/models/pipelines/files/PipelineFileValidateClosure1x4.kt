/*
 * Stateless singleton function value that runs validate on each ResourceInfo passed to it.
 */
package ai.torvanex.llamacloud.models.pipelines.files

internal object PipelineFileValidateClosure1x4 : (PipelineFile.ResourceInfo) -> Unit {

    override fun invoke(resource: PipelineFile.ResourceInfo) {
        resource.validate()
    }
}
