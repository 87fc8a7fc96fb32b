/*
 * A visitor with empty branches that accepts both the integer and the string form of a lines value
 * without any further check.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesValidateClosure1x1 :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
