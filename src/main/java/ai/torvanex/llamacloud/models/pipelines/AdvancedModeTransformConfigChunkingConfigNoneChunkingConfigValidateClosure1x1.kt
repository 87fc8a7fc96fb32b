/*
 * Wraps the none chunking Mode's validate() in a singleton object, usable wherever a (Mode) ->
 * Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigNoneChunkingConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.ChunkingConfig.NoneChunkingConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.ChunkingConfig.NoneChunkingConfig.Mode) {
        mode.validate()
    }
}
