/*
 * Gives a markdown page an integer validity score by delegating to the validity of whichever known
 * variant it holds.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class ParsingGetResponseMarkdownPageValidityClosure internal constructor() :
    ParsingGetResponse.Markdown.Page.Visitor<Int> {

    override fun visitMarkdownResult(
        markdownResult: ParsingGetResponse.Markdown.Page.MarkdownResultPage
    ) = markdownResult.validity()

    override fun visitFailedMarkdown(
        failedMarkdown: ParsingGetResponse.Markdown.Page.FailedMarkdownPage
    ) = failedMarkdown.validity()

    /**
     * A page matching neither known variant always scores 0, whatever the JSON holds, including
     * null.
     */
    override fun unknown(json: JsonValue?) = 0
}
