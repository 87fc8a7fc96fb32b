/*
 * Function object that validates job usage by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateUsage : (ExtractV2Job.Usage) -> Unit {

    override fun invoke(it: ExtractV2Job.Usage) {
        it.validate()
    }
}
