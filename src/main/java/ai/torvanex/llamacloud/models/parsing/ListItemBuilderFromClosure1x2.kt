/*
 * Copies a BBox list into a fresh mutable list; the input stays unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ListItemBuilderFromClosure1x2 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return it.toMutableList()
    }
}
