/*
 * Function object that returns the value's validity() score, for use where a function from this
 * type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object PageContainsAtMostNTablesValidity :
    (
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables
    ) -> Int {
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables
    ) = it.validity()
}
