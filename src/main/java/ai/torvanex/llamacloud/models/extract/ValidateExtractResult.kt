/*
 * Function object that validates an extract result by calling its validate method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ValidateExtractResult : (ExtractV2Job.ExtractResult) -> Unit {

    override fun invoke(it: ExtractV2Job.ExtractResult) {
        it.validate()
    }
}
