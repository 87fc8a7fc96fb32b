/*
 * Function object that validates job metadata by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateMetadata : (ExtractV2Job.Metadata) -> Unit {

    override fun invoke(it: ExtractV2Job.Metadata) {
        it.validate()
    }
}
