/*
 * Copies a list of forms pages into a new mutable list, so later edits leave the source list
 * alone.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseFormsBuilderFromClosure1x1 :
    (List<ParsingGetResponse.Forms.Page>) -> List<ParsingGetResponse.Forms.Page> {

    override fun invoke(it: List<ParsingGetResponse.Forms.Page>) =
        it.toMutableList()
}
