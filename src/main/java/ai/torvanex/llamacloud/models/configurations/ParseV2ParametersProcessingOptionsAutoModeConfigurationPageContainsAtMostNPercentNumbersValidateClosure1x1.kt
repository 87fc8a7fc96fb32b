/*
 * Visitor for PageContainsAtMostNPercentNumbers whose string and integer cases both accept the
 * value and do nothing.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersValidateClosure1x1 :
    PageContainsAtMostNPercentNumbers.Visitor<Unit> {

    override fun visitString(string: String) {}

    /**
     * An integer passes with no range check; zero or negative Long values are accepted too.
     */
    override fun visitInteger(integer: Long) {}
}
