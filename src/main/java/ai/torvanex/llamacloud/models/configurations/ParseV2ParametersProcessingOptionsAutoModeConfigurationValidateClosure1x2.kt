/*
 * Calls validate on a LayoutElementInPageConfidenceThreshold value through a Unit-returning
 * function object, so any exception thrown by validate reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x2 :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold) ->
        Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold
    ) {
        it.validate()
    }
}
