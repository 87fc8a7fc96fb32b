/*
 * Function object that returns the value's validity() score, so it can be passed where a function
 * from this type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object PageContainsAtMostNPercentNumbersValidity :
    (
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers
    ) -> Int {
    override fun invoke(
        it:
            ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers
    ) = it.validity()
}
