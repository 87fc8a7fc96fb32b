/*
 * Converts a list of markdown pages into an immutable list through the core toImmutable helper,
 * leaving the page objects themselves unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingGetResponseMarkdownBuilderBuildClosure :
    (List<ParsingGetResponse.Markdown.Page>) -> List<ParsingGetResponse.Markdown.Page> {

    override fun invoke(
        it: List<ParsingGetResponse.Markdown.Page>
    ): List<ParsingGetResponse.Markdown.Page> = it.toImmutable()
}
