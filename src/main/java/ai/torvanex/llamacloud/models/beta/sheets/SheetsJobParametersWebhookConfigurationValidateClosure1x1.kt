/*
 * Calls validate on every WebhookEvent in list order; an exception from one event ends the loop
 * before later events are checked.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobParametersWebhookConfigurationValidateClosure1x1 :
    (List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>) -> Unit {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>
    ): Unit = param.forEach { it.validate() }
}
