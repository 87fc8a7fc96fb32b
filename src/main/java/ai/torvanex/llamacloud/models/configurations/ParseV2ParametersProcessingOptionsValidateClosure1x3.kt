/*
 * Delegates checking of a cost optimizer to its validate method.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the cost optimizer. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x3 :
    (ParseV2Parameters.ProcessingOptions.CostOptimizer) -> Unit {
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.CostOptimizer) {
        // Exceptions pass straight to the caller.
        it.validate()
    }
}
