/*
 * Stateless singleton function value that runs validate on each CustomMetadata passed to it.
 */
package ai.torvanex.llamacloud.models.pipelines.files

internal object PipelineFileValidateClosure1x2 : (PipelineFile.CustomMetadata) -> Unit {

    override fun invoke(metadata: PipelineFile.CustomMetadata) {
        metadata.validate()
    }
}
