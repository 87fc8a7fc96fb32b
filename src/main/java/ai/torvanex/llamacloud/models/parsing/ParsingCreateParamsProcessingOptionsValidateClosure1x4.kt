/*
 * Function object whose invoke calls validate on the given Forms value and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x4 : (ParsingCreateParams.ProcessingOptions.Forms) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.Forms) {
        it.validate()
    }
}
