/*
 * Function object that returns the value's validity() score, for use where a function from this
 * type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object PageContainsAtMostNNumbersValidity :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers) -> Int {
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers
    ) = it.validity()
}
