/*
 * Turns PageContainsAtMostNImages.validity() into a plain function object that maps each candidate
 * value to its integer score.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesDeserializerDeserializeBestMatchesClosure3 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages) ->
        Int {

    /**
     * Returns validity() unchanged, with no extra weighting or checks.
     */
    override fun invoke(it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages) =
        it.validity()
}
