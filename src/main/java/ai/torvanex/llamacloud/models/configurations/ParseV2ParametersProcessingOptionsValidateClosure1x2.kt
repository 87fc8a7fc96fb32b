/*
 * Function object that hands a confidence score effort to its own validate.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the confidence score effort. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x2 :
    (ParseV2Parameters.ProcessingOptions.ConfidenceScoreEffort) -> Unit {
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.ConfidenceScoreEffort) {
        // Failures are not caught here.
        it.validate()
    }
}
