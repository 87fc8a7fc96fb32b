/*
 * Function object that copies a read-only list of revision target spans into a new MutableList,
 * the same conversion BuilderTargetSpansMutable performs on its input.
 */
package ai.torvanex.llamacloud.models.parsing

internal class FromTargetSpansMutable :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>) ->
        MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan> {

    override fun invoke(
        targetSpans: List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>
    ) =
        targetSpans.toMutableList()
}
