/*
 * Visitor that scores a forms page by delegating to the validity() of whichever known variant it
 * holds.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class ParsingGetResponseFormsPageValidityClosure internal constructor() :
    ParsingGetResponse.Forms.Page.Visitor<Int> {

    override fun visitFormsResult(formsResult: ParsingGetResponse.Forms.Page.FormsResultPage) =
        formsResult.validity()

    override fun visitFailedForms(failedForms: ParsingGetResponse.Forms.Page.FailedFormsPage) =
        failedForms.validity()

    /**
     * A page that matched neither known variant scores 0, whatever json holds, including null, so
     * it adds nothing to a comparison.
     */
    override fun unknown(json: JsonValue?) = 0
}
