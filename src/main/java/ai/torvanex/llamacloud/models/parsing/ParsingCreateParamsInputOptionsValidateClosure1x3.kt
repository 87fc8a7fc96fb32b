/*
 * Calls validate on the given InputOptions.Presentation value and returns Unit, as a reusable
 * function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsInputOptionsValidateClosure1x3 :
    (ParsingCreateParams.InputOptions.Presentation) -> Unit {

    override fun invoke(it: ParsingCreateParams.InputOptions.Presentation) = it.validate()
}
