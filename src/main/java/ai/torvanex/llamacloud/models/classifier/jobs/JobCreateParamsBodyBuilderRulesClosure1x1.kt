/*
 * Copies a ClassifierRule list into a new mutable list, so changes to the copy skip the input.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyBuilderRulesClosure1x1 : (List<ClassifierRule>) -> List<ClassifierRule> {
    override fun invoke(it: List<ClassifierRule>): List<ClassifierRule> = it.toMutableList()
}
