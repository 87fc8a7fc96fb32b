/*
 * Copies a list of text pages into a new mutable list, leaving the source list untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseTextBuilderFromClosure1x1 :
    (List<ParsingGetResponse.Text.Page>) -> MutableList<ParsingGetResponse.Text.Page> {

    override fun invoke(it: List<ParsingGetResponse.Text.Page>) = it.toMutableList()
}
