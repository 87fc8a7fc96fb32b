/*
 * Returns a fresh mutable copy of a webhook configuration list, not sharing the input.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsBodyBuilderWebhookConfigurationsClosure1x1 :
    (List<SplitCreateParams.WebhookConfiguration>) -> List<SplitCreateParams.WebhookConfiguration> {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration>) = it.toMutableList()
}
