/*
 * A visitor whose empty integer and string branches let a percent-numbers value of either known
 * form pass without inspection.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidateClosure1x1 :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
