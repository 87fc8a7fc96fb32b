/*
 * Function object that turns a mutable list of structured-page items into a read-only List by
 * handing it to the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class BuildItemsImmutable :
    (MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Item>) ->
        List<ParsingGetResponse.Items.Page.StructuredResultPage.Item> {

    override fun invoke(items: MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Item>) =
        items.toImmutable()
}
