/*
 * Copies a list of BBox values into a new mutable list the caller can extend.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableBuilderBboxClosure1x1 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>) = it.toMutableList()
}
