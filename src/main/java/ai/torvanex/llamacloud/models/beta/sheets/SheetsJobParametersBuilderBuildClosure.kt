/*
 * Stateless singleton usable wherever a function from a WebhookConfiguration list to a list is
 * expected; it returns whatever toImmutable gives back for the input.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.toImmutable

internal object SheetsJobParametersBuilderBuildClosure :
    (List<SheetsJob.Parameters.WebhookConfiguration>) -> List<SheetsJob.Parameters.WebhookConfiguration> {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration>
    ): List<SheetsJob.Parameters.WebhookConfiguration> =
        param.toImmutable()
}
