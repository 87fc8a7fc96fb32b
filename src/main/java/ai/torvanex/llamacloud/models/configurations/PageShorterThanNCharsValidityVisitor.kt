package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

/**
 * Scores a PageShorterThanNChars value for validity: an integer or a string scores 1, and an
 * unrecognised value, including a null json, scores 0.
 */
internal class PageShorterThanNCharsValidityVisitor :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars.Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
