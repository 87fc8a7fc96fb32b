/*
 * Calls validate on a PageContainsAtLeastNLinks value through a Unit-returning function object, so
 * any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x7 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks
    ) {
        it.validate()
    }
}
