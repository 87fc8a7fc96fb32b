package ai.torvanex.llamacloud.models.parsing

/** Validation visitor that accepts both the number and the string variant. */
class FullPageImageInPageThresholdValidateVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
        .FullPageImageInPageThreshold
        .Visitor<Unit> {

    // Any double passes; no range check is applied to the value.
    override fun visitNumber(number: Double) {}

    // Any string passes, including an empty one.
    override fun visitString(string: String) {}
}
