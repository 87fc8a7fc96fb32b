/*
 * Validates webhook configurations one by one in list order; an empty list validates nothing.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsBodyValidateClosure1x1 :
    (List<BatchCreateParams.WebhookConfiguration>) -> Unit {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration>) {
        it.forEach { it.validate() }
    }
}
