/*
 * Function1 singleton that gives a PageContainsAtMostNTables value's score by calling its
 * validity() and returning the result unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesDeserializerDeserializeBestMatchesClosure3 :
    Function1<PageContainsAtMostNTables, Int> {

    /**
     * The returned Int comes straight from validity(); nothing here adjusts or caches it.
     */
    override operator fun invoke(config: PageContainsAtMostNTables): Int = config.validity()
}
