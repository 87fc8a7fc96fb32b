/*
 * Makes a new mutable list holding the same SplitCategory elements as the input.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.models.beta.split.SplitCategory

internal object SplitCreateParamsConfigurationBuilderFromClosure1x1 : (List<SplitCategory>) -> List<SplitCategory> {
    override fun invoke(it: List<SplitCategory>) = it.toMutableList()
}
