/*
 * Copies a ParsingLanguages list into a new mutable list, so edits to the copy do not reach the
 * original.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsOcrParametersBuilderLanguagesClosure1x1 : (List<ParsingLanguages>) -> List<ParsingLanguages> {

    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingLanguages>
    ) = it.toMutableList()
}
