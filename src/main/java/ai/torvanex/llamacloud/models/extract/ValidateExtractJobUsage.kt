/*
 * Function object that validates an ExtractJobUsage by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateExtractJobUsage : (ExtractJobUsage) -> Unit {

    override fun invoke(it: ExtractJobUsage) {
        it.validate()
    }
}
