/*
 * Calls validate on a PageContainsAtLeastNImages value through a Unit-returning function object,
 * so any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x4 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNImages) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNImages
    ) {
        it.validate()
    }
}
