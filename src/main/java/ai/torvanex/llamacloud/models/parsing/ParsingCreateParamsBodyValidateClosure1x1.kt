/*
 * Calls validate on the given AgenticOptions and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x1 : (ParsingCreateParams.AgenticOptions) -> Unit {

    override fun invoke(it: ParsingCreateParams.AgenticOptions) = it.validate()
}
