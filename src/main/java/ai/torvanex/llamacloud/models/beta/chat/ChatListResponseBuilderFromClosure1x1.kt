/*
 * Function object that copies a string list into a new mutable list.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatListResponseBuilderFromClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
