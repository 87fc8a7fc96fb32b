/*
 * Visitor over PageLongerThanNChars that accepts both the string and the integer form without
 * doing anything.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageLongerThanNChars

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsValidateClosure1x1 : PageLongerThanNChars.Visitor<Unit> {

    override fun visitString(string: String) {}

    /**
     * Any Long passes, including zero and negatives; no bound is enforced.
     */
    override fun visitInteger(integer: Long) {}
}
