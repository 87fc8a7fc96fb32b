/*
 * Wraps the sentence chunking Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigChunkingConfigSentenceChunkingConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.ChunkingConfig.SentenceChunkingConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.ChunkingConfig.SentenceChunkingConfig.Mode) {
        mode.validate()
    }
}
