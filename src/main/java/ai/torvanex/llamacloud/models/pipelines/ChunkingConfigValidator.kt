/*
 * Exposes ChunkingConfig.validate() as a singleton function value of type (ChunkingConfig) ->
 * Unit.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ChunkingConfigValidator : (AdvancedModeTransformConfig.ChunkingConfig) -> Unit {

    override fun invoke(chunkingConfig: AdvancedModeTransformConfig.ChunkingConfig) =
        chunkingConfig.validate()
}
