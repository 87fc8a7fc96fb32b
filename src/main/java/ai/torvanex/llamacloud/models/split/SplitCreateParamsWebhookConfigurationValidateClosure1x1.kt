/*
 * Calls validate on every WebhookEvent in the list, in order; the first exception stops iteration.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsWebhookConfigurationValidateClosure1x1 :
    (List<SplitCreateParams.WebhookConfiguration.WebhookEvent>) -> Unit {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration.WebhookEvent>) =
        it.forEach { it.validate() }
}
