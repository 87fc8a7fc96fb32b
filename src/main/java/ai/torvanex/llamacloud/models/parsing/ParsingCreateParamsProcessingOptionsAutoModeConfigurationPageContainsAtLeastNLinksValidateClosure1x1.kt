/*
 * Both branches are empty, so visiting an integer or a string links value succeeds without
 * checking its content.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksValidateClosure1x1 :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
