/*
 * Copies a BBox list into a new mutable list, leaving the input unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableBuilderFromClosure1x2 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>) = it.toMutableList()
}
