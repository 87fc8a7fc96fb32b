package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Scores 1 for a known variant and 0 for an unknown value. */
class PageContainsAtLeastNLayoutElementsValidityVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNLayoutElements
                .Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    // Scores 0 only when the JSON matched neither variant; payload values never affect scoring.
    override fun unknown(json: JsonValue?) = 0
}
