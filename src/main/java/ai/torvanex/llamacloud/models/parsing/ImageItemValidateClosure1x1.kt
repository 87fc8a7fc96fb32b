/*
 * Singleton function that calls validate on each BBox in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ImageItemValidateClosure1x1 : (List<BBox>) -> Unit {
    override fun invoke(boxes: List<BBox>): Unit = boxes.forEach { it.validate() }
}
