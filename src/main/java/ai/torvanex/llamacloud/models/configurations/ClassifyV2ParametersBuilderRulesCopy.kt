/*
 * Copies a Rule list into a fresh MutableList, so edits to the copy leave the source list
 * unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ClassifyV2ParametersBuilderRulesCopy :
    (List<ClassifyV2Parameters.Rule>) -> MutableList<ClassifyV2Parameters.Rule> {

    override fun invoke(
        it: List<ClassifyV2Parameters.Rule>
    ): MutableList<ClassifyV2Parameters.Rule> = it.toMutableList()
}
