/*
 * Presents the image-count limit's validate() as a single function value; invoke does nothing but
 * delegate, so its outcome is validate()'s alone.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtMostNImages :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages
    ) {
        it.validate()
    }
}
