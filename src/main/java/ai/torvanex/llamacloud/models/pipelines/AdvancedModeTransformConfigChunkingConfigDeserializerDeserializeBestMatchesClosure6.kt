/*
 * Scores a ChunkingConfig with its own validity() result, as a singleton (ChunkingConfig) -> Int
 * function object.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeBestMatchesClosure6 :
    (AdvancedModeTransformConfig.ChunkingConfig) -> Int {

    override fun invoke(config: AdvancedModeTransformConfig.ChunkingConfig) = config.validity()
}
