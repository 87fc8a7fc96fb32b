/*
 * Visitor over PageContainsAtMostNLines that accepts both known forms and returns Unit.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines.Visitor<
        Unit
    > {

    // Integer and string cases pass any value, with no bound or content check.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
