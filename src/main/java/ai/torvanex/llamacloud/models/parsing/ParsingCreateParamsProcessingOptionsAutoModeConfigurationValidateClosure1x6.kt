/*
 * Single-argument function object that only forwards its PageContainsAtLeastNLines argument to
 * that value's validate method and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x6 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines
    ) {
        it.validate()
    }
}
