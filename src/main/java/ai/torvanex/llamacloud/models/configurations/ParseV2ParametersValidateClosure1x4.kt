/*
 * Runs validate on input options through a shared, stateless function object.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the input options. */
internal object ParseV2ParametersValidateClosure1x4 : (ParseV2Parameters.InputOptions) -> Unit {
    override fun invoke(it: ParseV2Parameters.InputOptions) {
        // Errors are not handled here.
        it.validate()
    }
}
