/*
 * Stateless function object that hands a mutable category list to toImmutable and returns the
 * result as a read-only List.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.beta.split.SplitCategory

internal object SplitListResponseBuilderBuildClosure :
    (MutableList<SplitCategory>) -> List<SplitCategory> {

    override fun invoke(
        it: MutableList<SplitCategory>
    ): List<SplitCategory> =
        it.toImmutable()
}
