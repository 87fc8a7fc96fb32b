/*
 * Returns Utils.toImmutable applied to a list of WebhookEvent values; the input list is passed
 * straight through with no filtering.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.Utils

internal object SplitCreateParamsWebhookConfigurationBuilderBuildClosure :
    (List<SplitCreateParams.WebhookConfiguration.WebhookEvent>) -> List<
            SplitCreateParams.WebhookConfiguration.WebhookEvent,
    > {
    override fun invoke(
        it: List<SplitCreateParams.WebhookConfiguration.WebhookEvent>
    ) = Utils.toImmutable(it)
}
