/*
 * Validates each BBox in a list in turn; an empty list passes.
 */
package ai.torvanex.llamacloud.models.parsing

internal object LinkItemValidateClosure1x1 : (List<BBox>) -> Unit {

    override fun invoke(it: List<BBox>) {
        it.forEach { it.validate() }
    }
}
