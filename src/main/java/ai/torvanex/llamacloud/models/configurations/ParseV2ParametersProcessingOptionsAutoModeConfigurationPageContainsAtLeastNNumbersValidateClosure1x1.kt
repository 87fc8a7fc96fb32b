/*
 * Accepts both known forms during validation: a string or an integer passes here with no check on
 * its content or range.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
