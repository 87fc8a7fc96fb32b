package ai.torvanex.llamacloud.models.pipelines.documents

/**
 * Runs validate on the given ExtraInfo; any exception it throws reaches the caller.
 */
internal object TextNodeValidateClosure1x1 : (TextNode.ExtraInfo) -> Unit {

    override fun invoke(it: TextNode.ExtraInfo) {
        it.validate()
    }
}
