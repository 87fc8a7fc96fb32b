/*
 * Stateless singleton function object that hands a list of SplitCategory values to toImmutable and
 * returns whatever that call produces.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.beta.split.SplitCategory

internal object SplitCancelResponseBuilderBuildClosure :
    (List<SplitCategory>) -> List<SplitCategory> {

    override fun invoke(value: List<SplitCategory>): List<SplitCategory> =
        value.toImmutable()
}
