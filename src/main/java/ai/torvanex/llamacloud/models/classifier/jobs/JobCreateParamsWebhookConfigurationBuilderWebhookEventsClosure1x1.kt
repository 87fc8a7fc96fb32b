/*
 * Copies a string list into a new mutable list that can be changed without affecting the source.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1 : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
