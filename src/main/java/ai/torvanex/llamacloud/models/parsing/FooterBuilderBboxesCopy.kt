/*
 * Returns a new mutable copy of the box list, so later edits leave the input untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FooterBuilderBboxesCopy : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> = it.toMutableList()
}
