/*
 * Visitor over PageContainsAtMostNLinks that accepts both known forms and returns Unit.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks.Visitor<
        Unit
    > {

    // Integer and string cases take any value, with no range or format check.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
