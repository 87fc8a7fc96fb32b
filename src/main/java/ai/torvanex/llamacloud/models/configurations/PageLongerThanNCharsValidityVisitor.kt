/*
 * Scores a PageLongerThanNChars value for validity: either recognised form, integer or string,
 * scores 1, and anything the visitor does not recognise scores 0.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

internal class PageLongerThanNCharsValidityVisitor :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageLongerThanNChars.Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    /**
     * A null json also lands here and yields 0.
     */
    override fun unknown(json: JsonValue?) = 0
}
