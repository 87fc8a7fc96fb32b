/*
 * Returns a new copy of a list of Long values, typed as read-only List.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentCreateBuilderPagePositionsClosure1x1 : (List<Long>) -> List<Long> {

    override fun invoke(it: List<Long>): List<Long> = it.toMutableList()
}
