/*
 * Stateless singleton that checks webhook headers by delegating to their validate method.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the webhook headers. */
internal object ParseV2ParametersWebhookConfigurationValidateClosure1x1 :
    (ParseV2Parameters.WebhookConfiguration.WebhookHeaders) -> Unit {
    override fun invoke(it: ParseV2Parameters.WebhookConfiguration.WebhookHeaders) {
        // Exceptions from validate reach the caller.
        it.validate()
    }
}
