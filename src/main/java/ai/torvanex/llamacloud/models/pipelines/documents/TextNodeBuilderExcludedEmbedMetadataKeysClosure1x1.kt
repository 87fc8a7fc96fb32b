package ai.torvanex.llamacloud.models.pipelines.documents

/**
 * Copies a list of strings into a new mutable list that the caller can edit.
 */
internal object TextNodeBuilderExcludedEmbedMetadataKeysClosure1x1 :
    (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>) = it.toMutableList()
}
