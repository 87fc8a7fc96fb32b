/*
 * Accepts the string and integer forms during validation without inspecting them, so no length,
 * format or range rule is applied here.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNWords.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
