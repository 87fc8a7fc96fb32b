/*
 * Returns a new mutable list with the same BBox elements, in order.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldBuilderBboxMutableCopy : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return it.toMutableList()
    }
}
