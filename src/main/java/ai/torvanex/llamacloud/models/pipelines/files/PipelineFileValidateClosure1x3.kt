/*
 * Stateless singleton function value that runs validate on each PermissionInfo passed to it.
 */
package ai.torvanex.llamacloud.models.pipelines.files

internal object PipelineFileValidateClosure1x3 : (PipelineFile.PermissionInfo) -> Unit {

    override fun invoke(info: PipelineFile.PermissionInfo) {
        info.validate()
    }
}
