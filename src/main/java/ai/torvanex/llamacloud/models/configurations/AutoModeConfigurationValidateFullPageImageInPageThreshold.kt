/*
 * Adapts the full-page image threshold's own validate() into a function value, so it fits anywhere
 * a (FullPageImageInPageThreshold) -> Unit is expected.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidateFullPageImageInPageThreshold :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.FullPageImageInPageThreshold
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.FullPageImageInPageThreshold
    ) {
        it.validate()
    }
}
