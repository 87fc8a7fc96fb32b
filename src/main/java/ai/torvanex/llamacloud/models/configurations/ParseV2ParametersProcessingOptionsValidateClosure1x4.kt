/*
 * Stateless singleton that checks forms options by calling their validate.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the forms options. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x4 :
    (ParseV2Parameters.ProcessingOptions.Forms) -> Unit {
    /**
     * Returns nothing, so success only means validate finished without throwing.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.Forms) {
        it.validate()
    }
}
