/*
 * Calls validate on every webhook event in list order; with an empty list, nothing is checked.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsWebhookConfigurationValidateClosure1x1 :
    (List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) -> Unit {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) {
        it.forEach { it.validate() }
    }
}
