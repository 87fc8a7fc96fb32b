/*
 * Exposes the confidence threshold's validity() result as an Int-returning function, so it can be
 * passed wherever a (threshold) -> Int function is expected.
 */
package ai.torvanex.llamacloud.models.configurations

internal object LayoutElementInPageConfidenceThresholdValidityOf :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold) -> Int {

    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold
    ): Int = it.validity()
}
