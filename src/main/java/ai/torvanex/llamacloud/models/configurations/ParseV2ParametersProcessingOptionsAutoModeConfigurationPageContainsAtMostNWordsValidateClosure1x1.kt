/*
 * Visitor for PageContainsAtMostNWords that lets both string and integer values through without
 * any check.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidateClosure1x1 : PageContainsAtMostNWords.Visitor<Unit> {

    override fun visitString(string: String) {}

    /**
     * Integer values are accepted whatever their size or sign.
     */
    override fun visitInteger(integer: Long) {}
}
