/*
 * Forwards a CostOptimizer value to its own validate method as a single-argument function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x3 :
    (ParsingCreateParams.ProcessingOptions.CostOptimizer) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.CostOptimizer
    ) {
        it.validate()
    }
}
