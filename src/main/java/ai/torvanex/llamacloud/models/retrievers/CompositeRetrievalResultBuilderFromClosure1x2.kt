/*
 * Copies a node list into a fresh mutable list typed as List; an empty input gives an empty copy.
 */
package ai.torvanex.llamacloud.models.retrievers

import kotlin.collections.toMutableList

internal object CompositeRetrievalResultBuilderFromClosure1x2 : (List<CompositeRetrievalResult.Node>) -> List<CompositeRetrievalResult.Node> {

    override fun invoke(list: List<CompositeRetrievalResult.Node>): List<CompositeRetrievalResult.Node> =
        list.toMutableList()
}
