/*
 * Validates a single webhook headers value by calling its validate method; the function returns
 * Unit.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsWebhookConfigurationValidateClosure1x2 :
    (BatchCreateParams.WebhookConfiguration.WebhookHeaders) -> Unit {

    override fun invoke(it: BatchCreateParams.WebhookConfiguration.WebhookHeaders) {
        it.validate()
    }
}
