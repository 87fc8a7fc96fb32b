package ai.torvanex.llamacloud.models.beta.chat

/**
 * Returns a new mutable copy of a string list via toMutableList.
 */
internal object ChatRetrieveResponseBuilderFromClosure1x2 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
