/*
 * Calls validate on every WebhookEvent in order; an empty list checks nothing, and a throw ends
 * the loop.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object WebhookConfigurationValidateWebhookEvents :
    (List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) -> Unit {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) =
        it.forEach {
            it.validate()
        }
}
