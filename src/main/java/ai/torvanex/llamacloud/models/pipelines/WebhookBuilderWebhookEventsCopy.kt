/*
 * Copies WebhookEvent entries into a fresh MutableList; the events themselves are shared, and only
 * the list container is new.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object WebhookBuilderWebhookEventsCopy :
    (List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) ->
        MutableList<LlamaParseParameters.WebhookConfiguration.WebhookEvent> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) =
        it.toMutableList()
}
