/*
 * Calls validate on each webhook configuration in list order, and an empty list makes no calls.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateValidateClosure1x2 :
    (List<ExtractV2JobCreate.WebhookConfiguration>) -> Unit {

    override fun invoke(it: List<ExtractV2JobCreate.WebhookConfiguration>) {
        it.forEach { it.validate() }
    }
}
