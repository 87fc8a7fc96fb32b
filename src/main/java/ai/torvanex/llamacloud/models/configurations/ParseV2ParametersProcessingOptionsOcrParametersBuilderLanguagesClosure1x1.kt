/*
 * Stateless singleton that copies a list of parsing languages.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

/** Copies OCR languages into a mutable list. */
internal object ParseV2ParametersProcessingOptionsOcrParametersBuilderLanguagesClosure1x1 :
    (List<ParsingLanguages>) -> List<ParsingLanguages> {
    /**
     * toMutableList builds a new list, so later edits to the argument don't reach the result.
     */
    override fun invoke(it: List<ParsingLanguages>): List<ParsingLanguages> =
        it.toMutableList()
}
