/*
 * Wraps the semantic chunking Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigSemanticChunkingConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.ChunkingConfig.SemanticChunkingConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.ChunkingConfig.SemanticChunkingConfig.Mode) {
        mode.validate()
    }
}
