/*
 * Function object that copies a read-only list of structured-page items into a new MutableList,
 * the same conversion BuilderItemsMutable performs.
 */
package ai.torvanex.llamacloud.models.parsing

internal class FromItemsMutable :
    (List<ParsingGetResponse.Items.Page.StructuredResultPage.Item>) ->
        MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Item> {

    override fun invoke(
        items: List<ParsingGetResponse.Items.Page.StructuredResultPage.Item>
    ) =
        items.toMutableList()
}
