/*
 * Function object that calls validate() on every target span of a revision in list order; an empty
 * list makes no calls.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ValidateTargetSpans :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>) -> Unit {

    override fun invoke(
        targetSpans: List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision.TargetSpan>
    ) {
        return targetSpans.forEach { it.validate() }
    }
}
