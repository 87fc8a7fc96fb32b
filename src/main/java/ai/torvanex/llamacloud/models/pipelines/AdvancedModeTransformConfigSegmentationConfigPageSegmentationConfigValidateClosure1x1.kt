/*
 * Wraps the page segmentation Mode's validate() in a singleton object, so it can be passed
 * wherever a (Mode) -> Unit function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object AdvancedModeTransformConfigSegmentationConfigPageSegmentationConfigValidateClosure1x1 :
    (AdvancedModeTransformConfig.SegmentationConfig.PageSegmentationConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.SegmentationConfig.PageSegmentationConfig.Mode) {
        mode.validate()
    }
}
