package ai.torvanex.llamacloud.models.pipelines.documents

/**
 * Copies a list of strings into a new mutable list with toMutableList.
 */
internal object TextNodeBuilderFromClosure1x2 : (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>) = it.toMutableList()
}
