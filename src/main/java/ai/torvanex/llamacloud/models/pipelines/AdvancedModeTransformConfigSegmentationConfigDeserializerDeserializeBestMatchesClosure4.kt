/*
 * Scores a SegmentationConfig with its own validity() result, as a singleton (SegmentationConfig)
 * -> Int function object.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigSegmentationConfigDeserializerDeserializeBestMatchesClosure4 :
    (AdvancedModeTransformConfig.SegmentationConfig) -> Int {

    override fun invoke(config: AdvancedModeTransformConfig.SegmentationConfig) = config.validity()
}
