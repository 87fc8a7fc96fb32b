/*
 * Copies a list of Long values into a new list typed as List.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentCreateBuilderFromClosure1x3 : (List<Long>) -> List<Long> {

    override fun invoke(it: List<Long>): List<Long> = it.toMutableList()
}
