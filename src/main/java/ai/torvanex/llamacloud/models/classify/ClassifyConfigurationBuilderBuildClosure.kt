/*
 * Stateless singleton function that maps a list of ClassifyConfiguration rules to whatever
 * Utils.toImmutable returns for that list.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.Utils

internal object ClassifyConfigurationBuilderBuildClosure :
    Function1<List<ClassifyConfiguration.Rule>, List<ClassifyConfiguration.Rule>> {

    override fun invoke(
        p1: List<ClassifyConfiguration.Rule>
    ): List<ClassifyConfiguration.Rule> = Utils.toImmutable(p1)
}
