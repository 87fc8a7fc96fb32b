/*
 * Stateless function object that returns Utils.toImmutable applied to a list of ClassifierRule
 * values.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.Utils

internal object JobCreateParamsBodyBuilderBuildClosure2 : (List<ClassifierRule>) -> List<ClassifierRule> {
    override fun invoke(it: List<ClassifierRule>): List<ClassifierRule> = Utils.toImmutable(it)
}
