/*
 * Calls validate on each bounding box in list order; an empty list does nothing, and an exception
 * from any box stops the rest.
 */
package ai.torvanex.llamacloud.models.parsing

internal object CodeItemValidateBboxes : (List<BBox>) -> Unit {

    override fun invoke(it: List<BBox>) = it.forEach { it.validate() }
}
