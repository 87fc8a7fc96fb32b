/*
 * Exposes the chart-count option's validity() result as an Int-returning function, for use
 * wherever a (value) -> Int function is expected.
 */
package ai.torvanex.llamacloud.models.configurations

internal object PageContainsAtLeastNChartsValidityOf :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts) -> Int {

    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts
    ): Int = it.validity()
}
