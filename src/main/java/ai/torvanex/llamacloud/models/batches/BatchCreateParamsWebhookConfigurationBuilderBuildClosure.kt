/*
 * Function object for webhook event lists: the list goes through toImmutable, and that call's
 * result becomes the function's return value.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.toImmutable

internal object BatchCreateParamsWebhookConfigurationBuilderBuildClosure :
    (List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) ->
        List<BatchCreateParams.WebhookConfiguration.WebhookEvent> {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration.WebhookEvent>) =
        it.toImmutable()
}
