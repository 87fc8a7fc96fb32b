/*
 * Copies ParsingLanguages into a fresh MutableList, so adding or removing items never changes the
 * given list.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

internal object BuilderFromParsingLanguagesCopy :
    (List<ParsingLanguages>) -> MutableList<ParsingLanguages> {

    override fun invoke(it: List<ParsingLanguages>) = it.toMutableList()
}
