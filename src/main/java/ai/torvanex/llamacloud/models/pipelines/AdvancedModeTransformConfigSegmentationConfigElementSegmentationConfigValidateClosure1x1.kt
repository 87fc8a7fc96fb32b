/*
 * Wraps the element segmentation Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigSegmentationConfigElementSegmentationConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.SegmentationConfig.ElementSegmentationConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.SegmentationConfig.ElementSegmentationConfig.Mode) {
        mode.validate()
    }
}
