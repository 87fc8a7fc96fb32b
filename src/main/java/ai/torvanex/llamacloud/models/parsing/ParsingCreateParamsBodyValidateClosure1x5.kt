/*
 * Calls validate on the given PageRanges, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x5 : (ParsingCreateParams.PageRanges) -> Unit {

    override fun invoke(it: ParsingCreateParams.PageRanges) = it.validate()
}
