/*
 * Shallow-copies WebhookConfiguration entries into a new MutableList, so the caller's list and
 * later edits stay independent.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object BuilderWebhookConfigurationsCopy :
    (List<LlamaParseParameters.WebhookConfiguration>) ->
        MutableList<LlamaParseParameters.WebhookConfiguration> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration>) = it.toMutableList()
}
