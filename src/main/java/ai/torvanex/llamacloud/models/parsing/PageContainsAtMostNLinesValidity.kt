/*
 * Function object that returns the value's validity() score, for use where a function from this
 * type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object PageContainsAtMostNLinesValidity :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines) -> Int {
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines
    ) = it.validity()
}
