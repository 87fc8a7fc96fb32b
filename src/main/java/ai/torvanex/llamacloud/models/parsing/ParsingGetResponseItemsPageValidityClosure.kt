/*
 * Gives an items page an integer validity score by delegating to the validity of whichever known
 * variant it holds.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class ParsingGetResponseItemsPageValidityClosure internal constructor() :
    ParsingGetResponse.Items.Page.Visitor<Int> {

    override fun visitStructuredResult(
        structuredResult: ParsingGetResponse.Items.Page.StructuredResultPage
    ) = structuredResult.validity()

    override fun visitFailedStructured(
        failedStructured: ParsingGetResponse.Items.Page.FailedStructuredPage
    ) = failedStructured.validity()

    /**
     * A page matching neither known variant always scores 0, whatever the JSON holds, including
     * null.
     */
    override fun unknown(json: JsonValue?) = 0
}
