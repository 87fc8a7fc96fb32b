package ai.torvanex.llamacloud.models.retrievers

internal object CompositeRetrievalResultNodeInnerNodeValidateClosure1x1 :
    (CompositeRetrievalResult.Node.InnerNode.Metadata) -> Unit {

    override fun invoke(obj: CompositeRetrievalResult.Node.InnerNode.Metadata) {
        obj.validate()
    }
}
