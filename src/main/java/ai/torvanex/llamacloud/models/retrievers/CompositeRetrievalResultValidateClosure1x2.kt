/*
 * Calls validate on each node in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.retrievers

internal object CompositeRetrievalResultValidateClosure1x2 : (List<CompositeRetrievalResult.Node>) -> Unit {

    override fun invoke(list: List<CompositeRetrievalResult.Node>) = list.forEach { it.validate() }
}
