/*
 * Finishes a builder's ParsingLanguages list by passing it through toImmutable, usable wherever
 * such a function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

internal object BuilderBuildParsingLanguages :
    (List<ParsingLanguages>) -> List<ParsingLanguages> {

    override fun invoke(it: List<ParsingLanguages>) = it.toImmutable()
}
