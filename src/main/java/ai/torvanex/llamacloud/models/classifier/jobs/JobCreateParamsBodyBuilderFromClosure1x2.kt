/*
 * Returns a new mutable copy of a ClassifierRule list, so adding or removing entries leaves the
 * input as it was.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyBuilderFromClosure1x2 : (List<ClassifierRule>) -> List<ClassifierRule> {
    override fun invoke(it: List<ClassifierRule>): List<ClassifierRule> = it.toMutableList()
}
