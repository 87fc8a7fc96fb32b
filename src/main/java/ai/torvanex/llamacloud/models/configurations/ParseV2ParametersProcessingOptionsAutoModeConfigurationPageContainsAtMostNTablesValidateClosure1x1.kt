/*
 * Visitor over PageContainsAtMostNTables that accepts both the string and the integer form with
 * empty bodies.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesValidateClosure1x1 : PageContainsAtMostNTables.Visitor<Unit> {

    /**
     * An empty or any other string is accepted without inspection.
     */
    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
