/*
 * Exposes the threshold's validity() result as an Int-returning function, so it can be passed
 * wherever a (threshold) -> Int function is expected.
 */
package ai.torvanex.llamacloud.models.configurations

internal object FullPageImageInPageThresholdValidityOf :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.FullPageImageInPageThreshold) -> Int {

    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.FullPageImageInPageThreshold
    ): Int = it.validity()
}
