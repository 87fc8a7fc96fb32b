/*
 * Calls validate on the given inner node metadata and discards its result, returning Unit.
 */
package ai.torvanex.llamacloud.models.retrievers

internal object CompositeRetrievalResultNodeInnerNodeValidateClosure1x1 :
    (CompositeRetrievalResult.Node.InnerNode.Metadata) -> Unit {

    override fun invoke(metadata: CompositeRetrievalResult.Node.InnerNode.Metadata) {
        metadata.validate()
    }
}
