/*
 * Calls validate on a PageContainsAtMostNLinks value through a Unit-returning function object, so
 * any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x16 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks
    ) {
        it.validate()
    }
}
