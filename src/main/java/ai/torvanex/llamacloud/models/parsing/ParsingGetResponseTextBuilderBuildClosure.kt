/*
 * Converts a list of text pages into an immutable list through the core toImmutable helper,
 * leaving the pages unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingGetResponseTextBuilderBuildClosure : (List<ParsingGetResponse.Text.Page>) -> List<ParsingGetResponse.Text.Page> {

    override fun invoke(it: List<ParsingGetResponse.Text.Page>): List<ParsingGetResponse.Text.Page> =
        it.toImmutable()
}
