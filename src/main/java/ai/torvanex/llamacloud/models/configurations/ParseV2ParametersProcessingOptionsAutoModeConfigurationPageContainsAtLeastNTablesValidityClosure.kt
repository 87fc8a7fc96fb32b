/*
 * Scores values through the visitor. Since both known forms score 1, the score cannot prefer a
 * string over an integer; it only tells recognised values from unrecognised JSON.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

// Scores 1 for any known variant and 0 for unknown JSON.
class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesValidityClosure internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitInteger(integer: Long) = 1

    override fun unknown(json: JsonValue?) = 0
}
