/*
 * Singleton that hands a list of WebhookEvent values to toImmutable and returns its result; being
 * an object, it has one shared instance and keeps no state between calls.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.toImmutable

internal object SheetsJobParametersWebhookConfigurationBuilderBuildClosure :
    (List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>) -> List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent> {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent>
    ): List<SheetsJob.Parameters.WebhookConfiguration.WebhookEvent> =
        param.toImmutable()
}
