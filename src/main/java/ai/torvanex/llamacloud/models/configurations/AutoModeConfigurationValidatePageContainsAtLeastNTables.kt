/*
 * Exposes the table-count condition's validate() as a (PageContainsAtLeastNTables) -> Unit
 * function, and lets any exception it throws reach the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtLeastNTables :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables
    ) {
        it.validate()
    }
}
