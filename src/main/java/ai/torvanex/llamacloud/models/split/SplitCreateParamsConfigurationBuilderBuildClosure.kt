/*
 * Returns Utils.toImmutable applied to a list of SplitCategory values from the beta split models
 * package.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.Utils
import ai.torvanex.llamacloud.models.beta.split.SplitCategory

internal object SplitCreateParamsConfigurationBuilderBuildClosure :
    (List<SplitCategory>) -> List<SplitCategory> {
    override fun invoke(it: List<SplitCategory>) = Utils.toImmutable(it)
}
