/*
 * Returns Utils.toImmutable applied to a given list of strings.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.Utils

internal object SplitCreateParamsBodyBuilderBuildClosure : (List<String>) -> List<String> {
    override fun invoke(it: List<String>) = Utils.toImmutable(it)
}
