/*
 * Exposes PageContainsAtMostNLayoutElements.validity() as a function object, so each candidate
 * value maps to its integer score.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsDeserializerDeserializeBestMatchesClosure3 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements) ->
        Int {

    /**
     * Passes the score through exactly as validity() computes it.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements) =
        it.validity()
}
