/*
 * Copies the BBox list into a new mutable list, leaving the input unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ListItemBuilderBboxClosure1x1 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return it.toMutableList()
    }
}
