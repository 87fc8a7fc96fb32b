/*
 * Returns a new mutable list holding the same webhook configurations as the input.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyBuilderFromClosure1x3 :
    (List<JobCreateParams.WebhookConfiguration>) -> List<JobCreateParams.WebhookConfiguration> {
    /**
     * This is a shallow copy: only the list is new, and the configuration objects are shared with
     * the input.
     */
    override fun invoke(
        it: List<JobCreateParams.WebhookConfiguration>
    ): List<JobCreateParams.WebhookConfiguration> = it.toMutableList()
}
