/*
 * Function object that calls validate on a SpecializedChartParsing value and returns Unit, holding
 * no state.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x7 :
    (ParsingCreateParams.ProcessingOptions.SpecializedChartParsing) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.SpecializedChartParsing
    ) {
        it.validate()
    }
}
