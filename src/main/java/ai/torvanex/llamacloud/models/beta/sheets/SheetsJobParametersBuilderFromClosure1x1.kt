/*
 * Shallow-copies the WebhookConfiguration list into a new mutable list; the configurations are the
 * same objects, so changes made to them show through both lists.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobParametersBuilderFromClosure1x1 :
    (List<SheetsJob.Parameters.WebhookConfiguration>) -> List<SheetsJob.Parameters.WebhookConfiguration> {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration>
    ): List<SheetsJob.Parameters.WebhookConfiguration> =
        param.toMutableList()
}
