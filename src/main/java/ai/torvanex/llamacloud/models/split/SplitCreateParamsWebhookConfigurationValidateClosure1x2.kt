/*
 * Calls validate on a single WebhookHeaders value and returns Unit; thrown exceptions reach the
 * caller.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsWebhookConfigurationValidateClosure1x2 :
    (SplitCreateParams.WebhookConfiguration.WebhookHeaders) -> Unit {
    override fun invoke(it: SplitCreateParams.WebhookConfiguration.WebhookHeaders) {
        it.validate()
    }
}
