/*
 * Copies a list of webhook events into a fresh mutable list. The copy is shallow: the event
 * objects themselves are shared, and only the list container is new.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateWebhookConfigurationBuilderWebhookEventsClosure1x1 :
    (
        List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>
    ) -> List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent> {

    override fun invoke(
        it: List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>
    ): List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent> = it.toMutableList()
}
