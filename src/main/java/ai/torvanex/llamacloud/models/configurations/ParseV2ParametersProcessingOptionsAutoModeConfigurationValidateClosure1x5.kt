/*
 * Calls validate on a PageContainsAtLeastNLayoutElements value through a Unit-returning function
 * object, so any exception thrown by validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x5 :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements
    ) {
        it.validate()
    }
}
