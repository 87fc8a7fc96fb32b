/*
 * Calls validate on a PageContainsAtLeastNCharts value through a Unit-returning function object,
 * so any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x3 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts
    ) {
        it.validate()
    }
}
