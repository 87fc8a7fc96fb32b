/*
 * Shallow-copies a WebhookEvent list into a new MutableList, so edits to the copy leave the given
 * list unchanged.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object WebhookBuilderFromWebhookEventsCopy :
    (List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) ->
        MutableList<LlamaParseParameters.WebhookConfiguration.WebhookEvent> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) =
        it.toMutableList()
}
