/*
 * Wraps PageContainsAtMostNLines.validity() as a function object that maps each candidate value to
 * its integer score.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesDeserializerDeserializeBestMatchesClosure3 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines) ->
        Int {

    /**
     * Adds nothing to validity(); the score comes back unchanged.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLines) =
        it.validity()
}
