/*
 * Turns the minimum-word-count condition's validate() into a function value; calling invoke runs
 * validation and returns nothing, while errors propagate.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtLeastNWords :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNWords
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNWords
    ) {
        it.validate()
    }
}
