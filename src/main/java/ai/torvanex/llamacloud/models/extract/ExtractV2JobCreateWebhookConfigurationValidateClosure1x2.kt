/*
 * Runs validate on a single webhook headers value, wrapped as a function object returning Unit.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateWebhookConfigurationValidateClosure1x2 :
    (ExtractV2JobCreate.WebhookConfiguration.WebhookHeaders) -> Unit {

    override fun invoke(it: ExtractV2JobCreate.WebhookConfiguration.WebhookHeaders) {
        it.validate()
    }
}
