/*
 * Copies webhook events into a new MutableList; the events themselves are shared, and the caller's
 * list stays unchanged.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsWebhookConfigurationBuilderFromClosure1x1 :
    (List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) ->
        MutableList<BatchCreateParams.WebhookConfiguration.WebhookEvent> {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) =
        it.toMutableList()
}
