/*
 * Checks one WebhookHeaders value by delegating to its validate method, exposed as a function
 * object.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object WebhookConfigurationValidateWebhookHeaders :
    (LlamaParseParameters.WebhookConfiguration.WebhookHeaders) -> Unit {

    override fun invoke(it: LlamaParseParameters.WebhookConfiguration.WebhookHeaders) =
        it.validate()
}
