/*
 * Validates each WebhookConfiguration in order; the first exception stops the loop, and an empty
 * list validates nothing.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobParametersValidateClosure1x1 :
    (List<SheetsJob.Parameters.WebhookConfiguration>) -> Unit {
    override fun invoke(
        param: List<SheetsJob.Parameters.WebhookConfiguration>
    ): Unit = param.forEach { it.validate() }
}
