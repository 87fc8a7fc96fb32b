/*
 * Wraps PageContainsAtMostNLinks.validity() as a function object that gives each candidate value
 * its integer score.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksDeserializerDeserializeBestMatchesClosure3 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks) ->
        Int {

    /**
     * Returns validity() as is, without further checks.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks) =
        it.validity()
}
