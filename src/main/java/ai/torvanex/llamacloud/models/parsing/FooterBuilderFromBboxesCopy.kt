/*
 * Builds a separate mutable copy of the box list, so edits to either list don't affect the other.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FooterBuilderFromBboxesCopy : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> = it.toMutableList()
}
