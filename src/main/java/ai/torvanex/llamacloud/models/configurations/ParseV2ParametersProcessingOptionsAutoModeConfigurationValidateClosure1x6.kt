/*
 * Calls validate on a PageContainsAtLeastNLines value through a Unit-returning function object, so
 * any exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x6 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines
    ) {
        it.validate()
    }
}
