/*
 * Copies a list of doubles into a new mutable list with toMutableList.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object TextNodeBuilderEmbeddingClosure1x1 : (List<Double>) -> MutableList<Double> {

    override fun invoke(it: List<Double>) = it.toMutableList()
}
