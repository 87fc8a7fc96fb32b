/*
 * Calls validate on each page figure node in turn; an exception from one stops the remaining
 * checks.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.models.pipelines.PageFigureNodeWithScore

internal object CompositeRetrievalResultValidateClosure1x3 : (List<PageFigureNodeWithScore>) -> Unit {

    override fun invoke(list: List<PageFigureNodeWithScore>) = list.forEach { it.validate() }
}
