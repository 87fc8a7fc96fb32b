/*
 * Copies a BBox list into a new mutable list of the same elements.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldBuilderFromBboxMutableCopy : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return it.toMutableList()
    }
}
