/*
 * Returns toImmutable applied to a list of page figure nodes with scores; being a stateless
 * object, it can be reused across calls.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.pipelines.PageFigureNodeWithScore

internal object CompositeRetrievalResultBuilderBuildClosure3 :
    (List<PageFigureNodeWithScore>) -> List<PageFigureNodeWithScore> {

    override fun invoke(
        list: List<PageFigureNodeWithScore>
    ): List<PageFigureNodeWithScore> = list.toImmutable()
}
