/*
 * Copies a list of page screenshot nodes into a new mutable list, so later additions or removals
 * in either list do not reach the other.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.models.pipelines.PageScreenshotNodeWithScore
import kotlin.collections.toMutableList

internal object CompositeRetrievalResultBuilderFromClosure1x1 :
    (List<PageScreenshotNodeWithScore>) -> List<PageScreenshotNodeWithScore> {

    override fun invoke(
        list: List<PageScreenshotNodeWithScore>
    ): List<PageScreenshotNodeWithScore> = list.toMutableList()
}
