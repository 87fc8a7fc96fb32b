/*
 * Copies a list of WebhookConfiguration values into a new mutable list, so adding or removing
 * entries leaves the input list unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyBuilderWebhookConfigurationsClosure1x1 :
    (List<ParsingCreateParams.WebhookConfiguration>) -> List<ParsingCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<ParsingCreateParams.WebhookConfiguration>) = it.toMutableList()
}
