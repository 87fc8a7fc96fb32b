/*
 * Passes a list of webhook events through the core toImmutable helper. It is exposed as a
 * singleton that implements the one-argument function type from list to list.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractV2JobCreateWebhookConfigurationBuilderBuildClosure :
    (
        List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>
    ) -> List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent> {

    override fun invoke(
        it: List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent>
    ): List<ExtractV2JobCreate.WebhookConfiguration.WebhookEvent> = it.toImmutable()
}
