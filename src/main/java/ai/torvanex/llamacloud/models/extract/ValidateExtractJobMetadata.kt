/*
 * Function object that validates an ExtractJobMetadata by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateExtractJobMetadata : (ExtractJobMetadata) -> Unit {

    override fun invoke(it: ExtractJobMetadata) {
        it.validate()
    }
}
