/*
 * Calls validate on a PageShorterThanNChars value through a Unit-returning function object, so any
 * exception from validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x22 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars
    ) {
        it.validate()
    }
}
