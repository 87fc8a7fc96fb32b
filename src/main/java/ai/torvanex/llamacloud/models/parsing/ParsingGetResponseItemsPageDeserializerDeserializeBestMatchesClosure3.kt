/*
 * Scores an items page by returning its validity() result, which lets candidate readings be
 * compared.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseItemsPageDeserializerDeserializeBestMatchesClosure3 :
    (ParsingGetResponse.Items.Page) -> Int {

    override fun invoke(it: ParsingGetResponse.Items.Page) = it.validity()
}
