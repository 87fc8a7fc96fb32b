/*
 * Copies a list of metadata pages into a new mutable list, so later edits leave the source list
 * untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseMetadataBuilderPagesClosure1x1 :
    (List<ParsingGetResponse.Metadata.Page>) -> MutableList<ParsingGetResponse.Metadata.Page> {

    override fun invoke(it: List<ParsingGetResponse.Metadata.Page>) = it.toMutableList()
}
