/*
 * Visitor that runs validate() on whichever of the three segmentation variants it is dispatched
 * to, returning nothing.
 */
package ai.torvanex.llamacloud.models.pipelines

/**
 * There is no unknown() override here, so unrecognized variants fall to the Visitor interface's
 * default.
 */
internal class ValidateSegmentationVisitor :
    AdvancedModeTransformConfig.SegmentationConfig.Visitor<Unit> {

    override fun visitNone(none: AdvancedModeTransformConfig.SegmentationConfig.NoneSegmentationConfig) {
        none.validate()
    }

    override fun visitPage(page: AdvancedModeTransformConfig.SegmentationConfig.PageSegmentationConfig) {
        page.validate()
    }

    override fun visitElement(
        element: AdvancedModeTransformConfig.SegmentationConfig.ElementSegmentationConfig
    ) {
        element.validate()
    }
}
