/*
 * Returns a new MutableList holding the same WebhookConfiguration elements; only the list is
 * copied, and the element objects are shared.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersBuilderWebhookConfigurationsClosure1x1 : (List<ParseV2Parameters.WebhookConfiguration>) -> List<ParseV2Parameters.WebhookConfiguration> {

    override fun invoke(it: List<ParseV2Parameters.WebhookConfiguration>): List<ParseV2Parameters.WebhookConfiguration> =
        it.toMutableList()
}
