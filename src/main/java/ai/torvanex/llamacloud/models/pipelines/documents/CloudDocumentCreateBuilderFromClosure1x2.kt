/*
 * Makes a fresh copy of the given string list and returns it as List.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentCreateBuilderFromClosure1x2 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
