/*
 * Visitor over both forms of PageContainsAtMostNNumbers that accepts either without any check or
 * side effect.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersValidateClosure1x1 :
    PageContainsAtMostNNumbers.Visitor<Unit> {

    /**
     * A string value passes as is; the unknown case is not overridden here.
     */
    override fun visitString(string: String) {}

    override fun visitInteger(integer: Long) {}
}
