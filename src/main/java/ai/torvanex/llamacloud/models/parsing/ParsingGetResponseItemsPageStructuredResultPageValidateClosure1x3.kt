/*
 * Validates every revision in a list by calling validate on each one in order; an empty list does
 * nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseItemsPageStructuredResultPageValidateClosure1x3 :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>) -> Unit {

    override fun invoke(it: List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>) =
        it.forEach { it.validate() }
}
