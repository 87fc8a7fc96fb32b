/*
 * Stateless singleton function value that runs validate on each ConfigHash passed in.
 */
package ai.torvanex.llamacloud.models.pipelines.files

internal object PipelineFileValidateClosure1x1 : (PipelineFile.ConfigHash) -> Unit {

    override fun invoke(hash: PipelineFile.ConfigHash) {
        hash.validate()
    }
}
