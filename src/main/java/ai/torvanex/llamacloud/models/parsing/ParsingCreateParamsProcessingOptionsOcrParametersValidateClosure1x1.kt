/*
 * Runs validate on each ParsingLanguages element in list order; an empty list runs nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsOcrParametersValidateClosure1x1 : (List<ParsingLanguages>) -> Unit {

    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingLanguages>
    ) {
        // The inner it is each element and shadows the parameter it, which the suppression above
        // permits.
        it.forEach { it.validate() }
    }
}
