/*
 * Calls validate on a WebhookOutputFormat value, and any exception it throws passes straight back
 * to the caller.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsWebhookConfigurationValidateClosure1x2 :
    (JobCreateParams.WebhookConfiguration.WebhookOutputFormat) -> Unit {
    override fun invoke(it: JobCreateParams.WebhookConfiguration.WebhookOutputFormat) {
        it.validate()
    }
}
