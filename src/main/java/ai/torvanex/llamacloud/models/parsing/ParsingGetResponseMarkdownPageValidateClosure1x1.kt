/*
 * Visitor over a markdown page that validates whichever variant it holds, a markdown result page
 * or a failed markdown page, by delegating to that variant's own validate.
 */
package ai.torvanex.llamacloud.models.parsing

class ParsingGetResponseMarkdownPageValidateClosure1x1 internal constructor() :
    ParsingGetResponse.Markdown.Page.Visitor<Unit> {

    override fun visitMarkdownResult(
        markdownResult: ParsingGetResponse.Markdown.Page.MarkdownResultPage
    ) {
        markdownResult.validate()
    }

    override fun visitFailedMarkdown(
        failedMarkdown: ParsingGetResponse.Markdown.Page.FailedMarkdownPage
    ) {
        failedMarkdown.validate()
    }
}
