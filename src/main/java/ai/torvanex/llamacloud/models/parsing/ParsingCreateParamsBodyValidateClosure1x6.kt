/*
 * Calls validate on the given ProcessingControl and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x6 : (ParsingCreateParams.ProcessingControl) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingControl) = it.validate()
}
