/*
 * Returns toMutableList of the WebhookEvent list: a new list whose later additions or removals do
 * not touch the caller's list, though the events inside are shared.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobParametersWebhookConfigurationBuilderWebhookEventsClosure1x1 :
    (List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>) -> List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent> {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>
    ): List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent> =
        param.toMutableList()
}
