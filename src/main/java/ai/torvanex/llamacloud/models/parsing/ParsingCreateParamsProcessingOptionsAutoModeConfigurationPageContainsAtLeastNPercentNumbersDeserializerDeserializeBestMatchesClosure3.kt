/*
 * A stateless singleton that maps a percent-numbers value to the Int from its validity(), usable
 * wherever a function from that type to Int is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers) -> Int {

    override fun invoke(
        pageContainsAtLeastNPercentNumbers: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers
    ): Int = pageContainsAtLeastNPercentNumbers.validity()
}
