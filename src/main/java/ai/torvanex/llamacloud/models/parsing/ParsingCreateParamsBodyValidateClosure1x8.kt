/*
 * Calls validate on the given UserMetadata and returns Unit, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x8 : (ParsingCreateParams.UserMetadata) -> Unit {

    override fun invoke(it: ParsingCreateParams.UserMetadata) = it.validate()
}
