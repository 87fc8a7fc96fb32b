/*
 * Function object that runs validate on an Ignore value and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x5 : (ParsingCreateParams.ProcessingOptions.Ignore) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.Ignore) {
        it.validate()
    }
}
