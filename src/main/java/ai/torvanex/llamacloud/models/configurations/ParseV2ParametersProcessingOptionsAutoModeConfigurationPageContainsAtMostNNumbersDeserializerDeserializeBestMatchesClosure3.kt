/*
 * Maps a PageContainsAtMostNNumbers value to the Int its validity() returns, packaged as a
 * stateless Function1 singleton.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersDeserializerDeserializeBestMatchesClosure3 :
    Function1<PageContainsAtMostNNumbers, Int> {

    /**
     * Delegates fully to validity(); as an object, one shared instance serves every call.
     */
    override operator fun invoke(config: PageContainsAtMostNNumbers): Int = config.validity()
}
