/*
 * Wraps the none segmentation Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigSegmentationConfigNoneSegmentationConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.SegmentationConfig.NoneSegmentationConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.SegmentationConfig.NoneSegmentationConfig.Mode) {
        mode.validate()
    }
}
