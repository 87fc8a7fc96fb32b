/*
 * Function object that validates an ExtractConfiguration by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateExtractConfiguration : (ExtractConfiguration) -> Unit {

    override fun invoke(it: ExtractConfiguration) {
        it.validate()
    }
}
