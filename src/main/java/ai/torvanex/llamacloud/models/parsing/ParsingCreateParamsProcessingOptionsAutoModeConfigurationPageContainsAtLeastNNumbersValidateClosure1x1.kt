/*
 * A visitor for numbers values whose integer and string branches do nothing, so either known form
 * passes unchecked.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidateClosure1x1 :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
