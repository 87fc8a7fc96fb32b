/*
 * Visitor over an items page that validates whichever variant it holds, a structured result page
 * or a failed structured page, by delegating to that variant's own validate.
 */
package ai.torvanex.llamacloud.models.parsing

class ParsingGetResponseItemsPageValidateClosure1x1 internal constructor() :
    ParsingGetResponse.Items.Page.Visitor<Unit> {

    override fun visitStructuredResult(
        structuredResult: ParsingGetResponse.Items.Page.StructuredResultPage
    ) {
        structuredResult.validate()
    }

    override fun visitFailedStructured(
        failedStructured: ParsingGetResponse.Items.Page.FailedStructuredPage
    ) {
        failedStructured.validate()
    }
}
