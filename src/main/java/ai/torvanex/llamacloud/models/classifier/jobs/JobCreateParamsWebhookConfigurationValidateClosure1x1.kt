/*
 * Calls validate on a WebhookHeaders value, and any exception it throws passes straight back to
 * the caller.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsWebhookConfigurationValidateClosure1x1 :
    (JobCreateParams.WebhookConfiguration.WebhookHeaders) -> Unit {
    override fun invoke(it: JobCreateParams.WebhookConfiguration.WebhookHeaders) {
        it.validate()
    }
}
