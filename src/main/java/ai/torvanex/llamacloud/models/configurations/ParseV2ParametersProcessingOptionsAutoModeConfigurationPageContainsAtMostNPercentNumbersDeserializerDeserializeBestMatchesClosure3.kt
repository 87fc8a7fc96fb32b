/*
 * Turns a PageContainsAtMostNPercentNumbers value into the Int from its validity(), as a reusable
 * stateless Function1 object.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersDeserializerDeserializeBestMatchesClosure3 :
    Function1<PageContainsAtMostNPercentNumbers, Int> {

    /**
     * No state is kept, so concurrent or repeated calls give whatever validity() returns for that
     * value.
     */
    override operator fun invoke(config: PageContainsAtMostNPercentNumbers): Int =
        config.validity()
}
