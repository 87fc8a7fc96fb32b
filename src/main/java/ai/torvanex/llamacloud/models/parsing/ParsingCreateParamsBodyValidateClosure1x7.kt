/*
 * Calls validate on the given ProcessingOptions and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x7 : (ParsingCreateParams.ProcessingOptions) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions) = it.validate()
}
