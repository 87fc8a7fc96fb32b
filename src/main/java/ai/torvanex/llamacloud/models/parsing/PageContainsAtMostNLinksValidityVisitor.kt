/*
 * Scores a value by its variant: a known integer or string counts 1, and an unknown JSON shape,
 * including null, counts 0.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

internal class PageContainsAtMostNLinksValidityVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks.Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
