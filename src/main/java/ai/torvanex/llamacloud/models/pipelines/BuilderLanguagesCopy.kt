/*
 * Shallow-copies a ParsingLanguages list into a new MutableList; an empty input yields an empty
 * mutable list.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

internal object BuilderLanguagesCopy : (List<ParsingLanguages>) -> MutableList<ParsingLanguages> {

    override fun invoke(it: List<ParsingLanguages>) = it.toMutableList()
}
