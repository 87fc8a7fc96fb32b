/*
 * Calls validate on the given InputOptions and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x3 : (ParsingCreateParams.InputOptions) -> Unit {

    override fun invoke(it: ParsingCreateParams.InputOptions) = it.validate()
}
