/*
 * Function1 singleton that scores a PageLongerThanNChars value by returning its validity() result
 * unchanged, holding no state between calls.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageLongerThanNChars

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeBestMatchesClosure3 :
    Function1<PageLongerThanNChars, Int> {

    /**
     * The result depends only on the argument's validity(); this object adds nothing.
     */
    override operator fun invoke(config: PageLongerThanNChars): Int = config.validity()
}
