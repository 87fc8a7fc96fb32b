/*
 * Singleton function value of type (SegmentationConfig) -> Unit that delegates to
 * SegmentationConfig.validate().
 */
package ai.torvanex.llamacloud.models.pipelines

internal object SegmentationConfigValidator :
    (AdvancedModeTransformConfig.SegmentationConfig) -> Unit {

    override fun invoke(segmentationConfig: AdvancedModeTransformConfig.SegmentationConfig) =
        segmentationConfig.validate()
}
