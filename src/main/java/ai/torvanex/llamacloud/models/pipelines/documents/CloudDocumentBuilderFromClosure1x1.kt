/*
 * Returns a fresh mutable copy of the given string list, and the input list stays unchanged.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentBuilderFromClosure1x1 : (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>): MutableList<String> = it.toMutableList()
}
