/*
 * Calls validate on a PageContainsAtMostNPercentNumbers value through a Unit-returning function
 * object, so any exception thrown by validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x18 :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNPercentNumbers
    ) {
        it.validate()
    }
}
