/*
 * Checks OCR parameters by delegating to their validate method.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the OCR parameters. */
internal object ParseV2ParametersProcessingOptionsValidateClosure1x6 :
    (ParseV2Parameters.ProcessingOptions.OcrParameters) -> Unit {
    /**
     * Nothing is returned, and a throw from validate ends the call.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.OcrParameters) {
        it.validate()
    }
}
