/*
 * Stateless Function1 object returning the Int from a PageContainsAtMostNWords value's validity(),
 * usable wherever such a function is expected.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeBestMatchesClosure3 :
    Function1<PageContainsAtMostNWords, Int> {

    /**
     * Each call simply forwards to validity() on the argument.
     */
    override operator fun invoke(config: PageContainsAtMostNWords): Int = config.validity()
}
