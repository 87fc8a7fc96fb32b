/*
 * Calls validate on a PageContainsAtMostNTables value through a Unit-returning function object, so
 * any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x19 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables
    ) {
        it.validate()
    }
}
