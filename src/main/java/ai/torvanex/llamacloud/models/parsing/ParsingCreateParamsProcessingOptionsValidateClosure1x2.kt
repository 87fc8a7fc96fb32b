/*
 * Function object that calls validate on a ConfidenceScoreEffort value and returns Unit, holding
 * no state.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x2 :
    (ParsingCreateParams.ProcessingOptions.ConfidenceScoreEffort) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.ConfidenceScoreEffort
    ) {
        it.validate()
    }
}
