/*
 * Adapts the layout-element limit's validate() into a (PageContainsAtMostNLayoutElements) -> Unit
 * function, letting callers pass validation as a value instead of calling it directly.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtMostNLayoutElements :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements
    ) {
        it.validate()
    }
}
