/*
 * Returns toImmutable applied to the given list of page screenshot nodes with scores, as a single
 * stateless function object shared by all callers.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.pipelines.PageScreenshotNodeWithScore

internal object CompositeRetrievalResultBuilderBuildClosure :
    (List<PageScreenshotNodeWithScore>) -> List<PageScreenshotNodeWithScore> {

    override fun invoke(
        list: List<PageScreenshotNodeWithScore>
    ): List<PageScreenshotNodeWithScore> = list.toImmutable()
}
