/*
 * Calls validate on a Mode value, and nothing here catches what it throws.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyValidateClosure1x2 : (JobCreateParams.Mode) -> Unit {
    override fun invoke(it: JobCreateParams.Mode) {
        it.validate()
    }
}
