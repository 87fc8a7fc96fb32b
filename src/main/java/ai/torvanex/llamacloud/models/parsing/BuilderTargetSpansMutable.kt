/*
 * Function object that copies a read-only list of revision target spans into a new, separately
 * editable MutableList with toMutableList.
 */
package ai.torvanex.llamacloud.models.parsing

internal class BuilderTargetSpansMutable :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>) -> MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan> {

    override fun invoke(targetSpans: List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>) =
        targetSpans.toMutableList()
}
