/*
 * Calls validate on every AutoModeConfiguration in the list, from first to last; for an empty list
 * it does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsValidateClosure1x1 :
    (List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>) -> Unit {

    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>
    ) {
        it.forEach { it.validate() }
    }
}
