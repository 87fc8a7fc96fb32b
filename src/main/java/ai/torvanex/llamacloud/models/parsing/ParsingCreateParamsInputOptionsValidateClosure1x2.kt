/*
 * Calls validate on the given InputOptions.Image and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsInputOptionsValidateClosure1x2 : (ParsingCreateParams.InputOptions.Image) -> Unit {

    override fun invoke(it: ParsingCreateParams.InputOptions.Image) = it.validate()
}
