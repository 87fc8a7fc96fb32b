/*
 * Runs validate on ignore options through one shared function object.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the ignore options. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x5 : (ParseV2Parameters.ProcessingOptions.Ignore) -> Unit {
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.Ignore) {
        // Nothing is caught, so errors propagate.
        it.validate()
    }
}
