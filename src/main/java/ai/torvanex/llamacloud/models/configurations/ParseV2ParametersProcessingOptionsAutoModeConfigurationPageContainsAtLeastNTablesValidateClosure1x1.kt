/*
 * Validation visitor whose handlers for the string and integer forms do nothing, so either form is
 * accepted exactly as decoded.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
