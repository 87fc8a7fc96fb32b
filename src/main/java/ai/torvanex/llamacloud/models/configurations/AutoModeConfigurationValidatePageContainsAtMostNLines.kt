/*
 * Delegates to the line-count limit's own validate() through a function object; any exception
 * thrown there passes straight through invoke.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtMostNLines :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines
    ) {
        it.validate()
    }
}
