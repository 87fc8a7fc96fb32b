/*
 * Calls validate on a PageLongerThanNChars value through a Unit-returning function object, so any
 * exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x21 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageLongerThanNChars) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageLongerThanNChars
    ) {
        it.validate()
    }
}
