/*
 * Stateless function object that returns Utils.toImmutable applied to a list of strings.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.Utils

internal object JobCreateParamsWebhookConfigurationBuilderBuildClosure : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = Utils.toImmutable(it)
}
