/*
 * Copies webhook configurations into a new MutableList; the elements are shared, and only the list
 * itself is new.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsBodyBuilderWebhookConfigurationsClosure1x1 :
    (List<BatchCreateParams.WebhookConfiguration>) ->
        MutableList<BatchCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration>) = it.toMutableList()
}
