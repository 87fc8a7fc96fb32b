package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Scores 1 for a known variant and 0 for an unknown value. */
class PageContainsAtLeastNChartsValidityVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNCharts
                .Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    // Only unrecognised JSON scores 0; zero, negative or empty-string payloads still score 1.
    override fun unknown(json: JsonValue?) = 0
}
