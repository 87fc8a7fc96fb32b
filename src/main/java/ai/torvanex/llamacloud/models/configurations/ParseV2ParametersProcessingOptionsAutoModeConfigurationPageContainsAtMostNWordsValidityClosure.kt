/*
 * Scores a PageContainsAtMostNWords value by form: 1 for a string or an integer, 0 for anything
 * unrecognized.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidityClosure : PageContainsAtMostNWords.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitInteger(integer: Long) = 1

    /**
     * Example: a string value scores 1, while a JSON array, which is neither form, scores 0.
     */
    override fun unknown(json: JsonValue?) = 0
}
