/*
 * Wraps the chart-count limit's validate() as a (PageContainsAtMostNCharts) -> Unit function
 * object, so validation can be handed around as a lambda.
 */
package ai.torvanex.llamacloud.models.configurations

internal object AutoModeConfigurationValidatePageContainsAtMostNCharts :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNCharts
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNCharts
    ) {
        it.validate()
    }
}
