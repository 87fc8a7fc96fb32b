/*
 * Calls validate on each webhook event in order, and the first call that throws stops the loop.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateWebhookConfigurationValidateClosure1x1 :
    (List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>) -> Unit {

    override fun invoke(it: List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>) {
        it.forEach { it.validate() }
    }
}
