/*
 * Wraps validity() on a lines value in a stateless singleton function, so each value passed in
 * maps to the Int that method reports.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines) -> Int {

    override fun invoke(pageContainsAtLeastNLines: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines): Int = pageContainsAtLeastNLines.validity()
}
