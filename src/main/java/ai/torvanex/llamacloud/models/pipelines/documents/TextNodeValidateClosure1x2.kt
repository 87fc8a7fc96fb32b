package ai.torvanex.llamacloud.models.pipelines.documents

/**
 * Runs validate on the given Relationships; any exception it throws reaches the caller.
 */
internal object TextNodeValidateClosure1x2 : (TextNode.Relationships) -> Unit {

    override fun invoke(it: TextNode.Relationships) {
        it.validate()
    }
}
