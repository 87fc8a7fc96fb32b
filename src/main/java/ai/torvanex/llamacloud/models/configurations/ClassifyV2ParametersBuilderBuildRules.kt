/*
 * Passes a list of Rule values through the project's toImmutable helper, as a singleton
 * list-to-list function object.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ClassifyV2ParametersBuilderBuildRules :
    (List<ClassifyV2Parameters.Rule>) -> List<ClassifyV2Parameters.Rule> {

    override fun invoke(
        it: List<ClassifyV2Parameters.Rule>
    ): List<ClassifyV2Parameters.Rule> = it.toImmutable()
}
