/*
 * A singleton function that returns what validity() yields for a tables value, so callers can
 * treat that check as a plain function.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables) -> Int {

    override fun invoke(
        pageContainsAtLeastNTables: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables
    ): Int = pageContainsAtLeastNTables.validity()
}
