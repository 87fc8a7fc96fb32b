/*
 * Copies a list of Long values into a new mutable list that can be edited on its own.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentBuilderFromClosure1x3 : (List<Long>) -> MutableList<Long> {

    override fun invoke(it: List<Long>): MutableList<Long> = it.toMutableList()
}
