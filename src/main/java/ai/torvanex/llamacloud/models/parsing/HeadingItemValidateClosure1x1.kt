/*
 * Calls validate on each BBox in the list, in order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object HeadingItemValidateClosure1x1 : (List<BBox>) -> Unit {
    override fun invoke(boxes: List<BBox>) {
        boxes.forEach { it.validate() }
    }
}
