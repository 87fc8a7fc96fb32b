/*
 * Stateless function object whose only job is to run validate on specialized chart parsing
 * options.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the specialized chart parsing options. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x7 :
    (ParseV2Parameters.ProcessingOptions.SpecializedChartParsing) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.SpecializedChartParsing
    ) {
        // Errors raised here go uncaught to the caller.
        it.validate()
    }
}
