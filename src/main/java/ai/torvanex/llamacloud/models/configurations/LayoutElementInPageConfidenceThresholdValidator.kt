package ai.torvanex.llamacloud.models.configurations

/**
 * Unit visitor where visiting a number or a string never raises anything.
 */
object LayoutElementInPageConfidenceThresholdValidator :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold.Visitor<Unit> {

    // Both known variants are valid as they are; there is nothing further to check.
    override fun visitNumber(number: Double) {}

    override fun visitString(string: String) {}
}
