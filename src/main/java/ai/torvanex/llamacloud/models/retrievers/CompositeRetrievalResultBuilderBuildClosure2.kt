/*
 * Returns toImmutable applied to a list of CompositeRetrievalResult.Node; the object holds no
 * state, so one instance serves every call.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.toImmutable

internal object CompositeRetrievalResultBuilderBuildClosure2 : (List<CompositeRetrievalResult.Node>) -> List<CompositeRetrievalResult.Node> {

    override fun invoke(
        list: List<CompositeRetrievalResult.Node>
    ): List<CompositeRetrievalResult.Node> = list.toImmutable()
}
