/*
 * Scores a forms page by returning its validity() result, which lets candidate readings be
 * compared.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseFormsPageDeserializerDeserializeBestMatchesClosure3 :
    (ParsingGetResponse.Forms.Page) -> Int {

    override fun invoke(it: ParsingGetResponse.Forms.Page) = it.validity()
}
