/*
 * A singleton function object that hands back whatever validity() returns for a links value,
 * holding no state between calls.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks) -> Int {

    override fun invoke(pageContainsAtLeastNLinks: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks): Int = pageContainsAtLeastNLinks.validity()
}
