/*
 * Calls validate on the given CropBox, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x2 : (ParsingCreateParams.CropBox) -> Unit {

    override fun invoke(it: ParsingCreateParams.CropBox) = it.validate()
}
