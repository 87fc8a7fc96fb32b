/*
 * Lets either known form through validation untouched: the string is not parsed and the integer is
 * not bounded, so neither handler can fail.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
