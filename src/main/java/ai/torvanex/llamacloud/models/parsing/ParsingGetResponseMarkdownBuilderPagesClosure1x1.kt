/*
 * Copies a list of markdown pages into a new mutable list, so later edits leave the source list
 * untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseMarkdownBuilderPagesClosure1x1 :
    (List<ParsingGetResponse.Markdown.Page>) -> MutableList<ParsingGetResponse.Markdown.Page> {

    override fun invoke(it: List<ParsingGetResponse.Markdown.Page>) = it.toMutableList()
}
