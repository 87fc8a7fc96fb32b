/*
 * Maps a markdown page to its integer validity score by calling its validity.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseMarkdownPageDeserializerDeserializeBestMatchesClosure3 :
    (ParsingGetResponse.Markdown.Page) -> Int {

    override fun invoke(it: ParsingGetResponse.Markdown.Page) = it.validity()
}
