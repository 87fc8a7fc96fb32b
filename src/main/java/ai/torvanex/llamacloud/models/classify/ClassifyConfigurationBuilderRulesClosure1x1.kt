/*
 * Stateless singleton function that copies a rule list into a new mutable list, so later additions
 * or removals do not alter the caller's list.
 */
package ai.torvanex.llamacloud.models.classify

internal object ClassifyConfigurationBuilderRulesClosure1x1 :
    Function1<List<ClassifyConfiguration.Rule>, List<ClassifyConfiguration.Rule>> {

    override fun invoke(
        p1: List<ClassifyConfiguration.Rule>
    ): List<ClassifyConfiguration.Rule> = p1.toMutableList()
}
