/*
 * Stateless function object that runs validate once per invoke on a
 * PageContainsAtLeastNPercentNumbers value and returns Unit.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x9 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers
    ) {
        it.validate()
    }
}
