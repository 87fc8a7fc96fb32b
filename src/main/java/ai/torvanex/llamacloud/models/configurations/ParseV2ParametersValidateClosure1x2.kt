/*
 * Delegates validation of agentic options to their own validate method.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the agentic options. */
internal object ParseV2ParametersValidateClosure1x2 : (ParseV2Parameters.AgenticOptions) -> Unit {
    override fun invoke(it: ParseV2Parameters.AgenticOptions) {
        // Exceptions propagate unchanged.
        it.validate()
    }
}
