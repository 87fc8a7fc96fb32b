/*
 * Stateless function object that returns Utils.toImmutable applied to a list of webhook
 * configurations.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.Utils

internal object JobCreateParamsBodyBuilderBuildClosure3 :
    (List<JobCreateParams.WebhookConfiguration>) -> List<JobCreateParams.WebhookConfiguration> {
    /**
     * Only the element type differs from the string and rule variants.
     */
    override fun invoke(
        it: List<JobCreateParams.WebhookConfiguration>
    ): List<JobCreateParams.WebhookConfiguration> = Utils.toImmutable(it)
}
