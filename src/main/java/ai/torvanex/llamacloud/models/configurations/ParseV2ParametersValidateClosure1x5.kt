/*
 * Checks output options by calling their validate method.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the output options. */
internal object ParseV2ParametersValidateClosure1x5 : (ParseV2Parameters.OutputOptions) -> Unit {
    /**
     * Returns Unit, and any exception from validate propagates.
     */
    override fun invoke(it: ParseV2Parameters.OutputOptions) {
        it.validate()
    }
}
