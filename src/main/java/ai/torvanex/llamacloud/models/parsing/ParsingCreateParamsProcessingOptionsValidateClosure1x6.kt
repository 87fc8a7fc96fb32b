/*
 * Calls validate on an OcrParameters value, packaged as a stateless one-argument function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x6 :
    (ParsingCreateParams.ProcessingOptions.OcrParameters) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.OcrParameters
    ) {
        it.validate()
    }
}
