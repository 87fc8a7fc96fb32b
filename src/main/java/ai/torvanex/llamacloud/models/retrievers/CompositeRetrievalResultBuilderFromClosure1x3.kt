/*
 * Copies a list of page figure nodes into a new mutable list; the elements are shared, and only
 * the list itself is new.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.models.pipelines.PageFigureNodeWithScore
import kotlin.collections.toMutableList

internal object CompositeRetrievalResultBuilderFromClosure1x3 :
    (List<PageFigureNodeWithScore>) -> List<PageFigureNodeWithScore> {

    override fun invoke(list: List<PageFigureNodeWithScore>): List<PageFigureNodeWithScore> =
        list.toMutableList()
}
