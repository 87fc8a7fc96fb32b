/*
 * Calls validate on the given InputOptions.Html and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsInputOptionsValidateClosure1x1 : (ParsingCreateParams.InputOptions.Html) -> Unit {

    override fun invoke(it: ParsingCreateParams.InputOptions.Html) = it.validate()
}
