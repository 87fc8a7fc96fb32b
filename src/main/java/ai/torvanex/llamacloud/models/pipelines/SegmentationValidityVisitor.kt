/*
 * Visitor that maps each of the three known segmentation variants to the Int its own validity()
 * returns, and an unrecognized variant to 0.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonValue

internal class SegmentationValidityVisitor :
    AdvancedModeTransformConfig.SegmentationConfig.Visitor<Int> {

    override fun visitNone(none: AdvancedModeTransformConfig.SegmentationConfig.NoneSegmentationConfig) =
        none.validity()

    override fun visitPage(page: AdvancedModeTransformConfig.SegmentationConfig.PageSegmentationConfig) =
        page.validity()

    override fun visitElement(
        element: AdvancedModeTransformConfig.SegmentationConfig.ElementSegmentationConfig
    ) = element.validity()

    /**
     * Unrecognized variants score 0 instead of throwing, including when json is null.
     */
    override fun unknown(json: JsonValue?) = 0
}
