/*
 * Finishes a builder's WebhookConfiguration list through toImmutable, as a singleton object that
 * callers pass as a plain function.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.toImmutable

internal object BuilderBuildWebhookConfigurations :
    (List<LlamaParseParameters.WebhookConfiguration>) -> List<LlamaParseParameters.WebhookConfiguration> {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration>) = it.toImmutable()
}
