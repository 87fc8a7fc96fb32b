/*
 * Returns a new mutable list with the same WebhookEvent elements in the same order; the input list
 * itself is not modified.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1 :
    (List<SplitCreateParams.WebhookConfiguration.WebhookEvent>) -> List<
            SplitCreateParams.WebhookConfiguration.WebhookEvent,
    > {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration.WebhookEvent>) =
        it.toMutableList()
}
