/*
 * Visitor that validates whichever known variant a forms page holds by calling that variant's own
 * validate().
 */
package ai.torvanex.llamacloud.models.parsing

/**
 * Only the two known variants are overridden here, so the handling of any other case comes from
 * the Visitor interface.
 */
class ParsingGetResponseFormsPageValidateClosure1x1 internal constructor() :
    ParsingGetResponse.Forms.Page.Visitor<Unit> {

    override fun visitFormsResult(formsResult: ParsingGetResponse.Forms.Page.FormsResultPage) {
        formsResult.validate()
    }

    override fun visitFailedForms(failedForms: ParsingGetResponse.Forms.Page.FailedFormsPage) {
        failedForms.validate()
    }
}
