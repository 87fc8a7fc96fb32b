/*
 * Delegates validation of the webhook output format to its own validate, wrapped as a reusable
 * function object.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the webhook output format. */
internal object ParseV2ParametersWebhookConfigurationValidateClosure1x2 :
    (ParseV2Parameters.WebhookConfiguration.WebhookOutputFormat) -> Unit {
    override fun invoke(it: ParseV2Parameters.WebhookConfiguration.WebhookOutputFormat) {
        // Nothing here catches a failure.
        it.validate()
    }
}
