package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Scores 1 for a known variant and 0 for an unknown value. */
class FullPageImageInPageThresholdValidityVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
        .FullPageImageInPageThreshold
        .Visitor<Int> {

    override fun visitNumber(number: Double) = 1

    override fun visitString(string: String) = 1

    // Only values outside both variants score 0; the payload itself never lowers the score.
    override fun unknown(json: JsonValue?) = 0
}
