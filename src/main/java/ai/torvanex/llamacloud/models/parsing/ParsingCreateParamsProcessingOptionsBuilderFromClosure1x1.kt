/*
 * Returns a fresh mutable copy of an AutoModeConfiguration list that keeps element order; an empty
 * input gives an empty mutable list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsBuilderFromClosure1x1 :
    (List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>) ->
        List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration> {

    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>
    ) = it.toMutableList()
}
