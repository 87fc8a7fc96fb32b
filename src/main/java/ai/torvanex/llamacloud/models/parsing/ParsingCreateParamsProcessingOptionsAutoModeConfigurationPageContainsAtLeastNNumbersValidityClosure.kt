/*
 * Known numbers variants, integer or string, each count as 1; unknown() returns 0 whether the JSON
 * value is present or null.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

internal class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidityClosure :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers.Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
