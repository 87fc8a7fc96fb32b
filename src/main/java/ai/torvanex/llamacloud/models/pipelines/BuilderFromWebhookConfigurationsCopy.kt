/*
 * Copies WebhookConfiguration entries into a new MutableList; the list is new, but its elements
 * are the same objects.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object BuilderFromWebhookConfigurationsCopy :
    (List<LlamaParseParameters.WebhookConfiguration>) ->
        MutableList<LlamaParseParameters.WebhookConfiguration> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration>) = it.toMutableList()
}
