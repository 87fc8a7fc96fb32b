/*
 * Visitor over PageContainsAtMostNLayoutElements that accepts either known form and produces no
 * result.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements.Visitor<
        Unit
    > {

    // Integer and string cases accept any value, with no bound or format check.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
