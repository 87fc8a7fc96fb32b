/*
 * Runs validate on the given WebhookHeaders and returns nothing; any exception that validate
 * throws passes straight to the caller.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobParametersWebhookConfigurationValidateClosure1x2 :
    (SheetsJob.Parameters.WebhookConfiguration.WebhookHeaders) -> Unit {
    override fun invoke(data: SheetsJob.Parameters.WebhookConfiguration.WebhookHeaders) {
        data.validate()
    }
}
