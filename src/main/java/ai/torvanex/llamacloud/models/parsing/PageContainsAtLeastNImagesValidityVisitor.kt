package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Scores 1 for a known variant and 0 for an unknown value. */
class PageContainsAtLeastNImagesValidityVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNImages
                .Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    // Unrecognised JSON scores 0, below both known variants, which score 1 for any payload.
    override fun unknown(json: JsonValue?) = 0
}
