/*
 * Calls validate on a PageContainsAtMostNNumbers value through a Unit-returning function object,
 * so any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x17 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNNumbers
    ) {
        it.validate()
    }
}
