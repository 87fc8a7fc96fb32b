/*
 * Validation visitor that leaves both known forms alone: any string and any integer, including
 * zero or negative ones, pass without a check.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNCharts.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
