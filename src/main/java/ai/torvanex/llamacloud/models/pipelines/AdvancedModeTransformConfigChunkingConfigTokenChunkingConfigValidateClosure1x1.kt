/*
 * Wraps the token chunking Mode's validate() in a singleton object, usable wherever a (Mode) ->
 * Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigTokenChunkingConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.ChunkingConfig.TokenChunkingConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.ChunkingConfig.TokenChunkingConfig.Mode) {
        mode.validate()
    }
}
