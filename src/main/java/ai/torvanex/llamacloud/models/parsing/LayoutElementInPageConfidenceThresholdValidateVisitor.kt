package ai.torvanex.llamacloud.models.parsing

/** Validation visitor that accepts both the number and the string variant. */
class LayoutElementInPageConfidenceThresholdValidateVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
        .LayoutElementInPageConfidenceThreshold
        .Visitor<Unit> {

    // Accepts every double, including NaN or negatives; nothing is range-checked here.
    override fun visitNumber(number: Double) {}

    override fun visitString(string: String) {}
}
