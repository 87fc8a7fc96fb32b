/*
 * Wraps the character chunking Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigCharacterChunkingConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.ChunkingConfig.CharacterChunkingConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.ChunkingConfig.CharacterChunkingConfig.Mode) {
        mode.validate()
    }
}
