/*
 * Function object that returns the value's validity() score, for use where a function from this
 * type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object PageContainsAtMostNLinksValidity :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks) -> Int {
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks
    ) = it.validity()
}
