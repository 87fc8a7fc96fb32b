/*
 * Calls validate on the given OutputOptions and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x4 : (ParsingCreateParams.OutputOptions) -> Unit {

    override fun invoke(it: ParsingCreateParams.OutputOptions) = it.validate()
}
