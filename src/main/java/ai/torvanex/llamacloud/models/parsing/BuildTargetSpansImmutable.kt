/*
 * Function object that turns a mutable list of revision target spans into a read-only List through
 * the core toImmutable helper, the reverse of the target-span toMutableList converters.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class BuildTargetSpansImmutable :
    (MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>) ->
        List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan> {

    override fun invoke(
        targetSpans: MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>
    ) =
        targetSpans.toImmutable()
}
