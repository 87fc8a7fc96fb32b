/*
 * Runs validate on each auto mode configuration in list order.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates each auto mode configuration. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x1 :
    (List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>) -> Unit {
    /**
     * Any exception from validate ends the loop early and reaches the caller, and empty lists
     * pass.
     */
    override fun invoke(it: List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>) =
        it.forEach { it.validate() }
}
