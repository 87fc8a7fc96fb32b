/*
 * Returns a new mutable list holding the same nodes in the same order as the input list.
 */
package ai.torvanex.llamacloud.models.retrievers

import kotlin.collections.toMutableList

internal object CompositeRetrievalResultBuilderNodesClosure1x1 : (List<CompositeRetrievalResult.Node>) -> List<CompositeRetrievalResult.Node> {

    override fun invoke(list: List<CompositeRetrievalResult.Node>): List<CompositeRetrievalResult.Node> =
        list.toMutableList()
}
