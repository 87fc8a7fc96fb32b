/*
 * Calls validate on each page screenshot node in order; if one throws, later nodes are not
 * checked.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.models.pipelines.PageScreenshotNodeWithScore

internal object CompositeRetrievalResultValidateClosure1x1 : (List<PageScreenshotNodeWithScore>) -> Unit {

    override fun invoke(list: List<PageScreenshotNodeWithScore>) = list.forEach { it.validate() }
}
