/*
 * Calls validate on a PageContainsAtLeastNPercentNumbers value through a Unit-returning function
 * object, so any exception thrown by validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x9 :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers
    ) {
        it.validate()
    }
}
