/*
 * Copies a list of items pages into a new mutable list, so later edits leave the source list
 * alone.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseItemsBuilderFromClosure1x1 : (List<ParsingGetResponse.Items.Page>) -> List<ParsingGetResponse.Items.Page> {

    override fun invoke(it: List<ParsingGetResponse.Items.Page>) =
        it.toMutableList()
}
