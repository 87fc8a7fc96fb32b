/*
 * Calls validate on each ParsingLanguages entry in order; if one throws, later entries go
 * unchecked.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

internal object ValidateParsingLanguages : (List<ParsingLanguages>) -> Unit {

    override fun invoke(it: List<ParsingLanguages>) =
        it.forEach {
            it.validate()
        }
}
