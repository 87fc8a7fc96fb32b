/*
 * Runs validate on each BBox in the list in order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableValidateClosure1x2 : (List<BBox>) -> Unit {

    override fun invoke(it: List<BBox>) {
        it.forEach { it.validate() }
    }
}
