/*
 * Converts a list of metadata pages into an immutable list through the core toImmutable helper,
 * leaving the page objects themselves unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingGetResponseMetadataBuilderBuildClosure :
    (List<ParsingGetResponse.Metadata.Page>) -> List<ParsingGetResponse.Metadata.Page> {

    override fun invoke(
        it: List<ParsingGetResponse.Metadata.Page>
    ): List<ParsingGetResponse.Metadata.Page> = it.toImmutable()
}
