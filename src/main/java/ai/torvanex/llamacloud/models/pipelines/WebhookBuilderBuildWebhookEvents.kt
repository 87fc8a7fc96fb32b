/*
 * Finishes a webhook builder's WebhookEvent list by passing it through toImmutable, as a singleton
 * object callers pass where a list transform is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.toImmutable

internal object WebhookBuilderBuildWebhookEvents :
    (List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) ->
        List<LlamaParseParameters.WebhookConfiguration.WebhookEvent> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration.WebhookEvent>) =
        it.toImmutable()
}
