/*
 * Function object that copies a read-only list of structured-page revisions into a new MutableList
 * with toMutableList.
 */
package ai.torvanex.llamacloud.models.parsing

internal class BuilderRevisionsMutable :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>) -> MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision> {

    override fun invoke(revisions: List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>) =
        revisions.toMutableList()
}
