package ai.torvanex.llamacloud.models.pipelines.documents

/**
 * Copies a list of doubles into a new mutable list with toMutableList.
 */
internal object TextNodeBuilderFromClosure1x1 : (List<Double>) -> MutableList<Double> {

    override fun invoke(it: List<Double>) = it.toMutableList()
}
