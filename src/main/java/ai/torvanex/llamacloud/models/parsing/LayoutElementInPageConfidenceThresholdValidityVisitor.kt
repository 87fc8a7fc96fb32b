package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Scores 1 for a known variant and 0 for an unknown value. */
class LayoutElementInPageConfidenceThresholdValidityVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
        .LayoutElementInPageConfidenceThreshold
        .Visitor<Int> {

    override fun visitNumber(number: Double) = 1

    override fun visitString(string: String) = 1

    // Scores 0 only for unrecognised JSON; a known variant scores 1 whatever its payload.
    override fun unknown(json: JsonValue?) = 0
}
