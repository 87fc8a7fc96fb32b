/*
 * Makes a new mutable copy of a list of Long values for in-place edits.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentBuilderPagePositionsClosure1x1 : (List<Long>) -> MutableList<Long> {

    override fun invoke(it: List<Long>): MutableList<Long> = it.toMutableList()
}
