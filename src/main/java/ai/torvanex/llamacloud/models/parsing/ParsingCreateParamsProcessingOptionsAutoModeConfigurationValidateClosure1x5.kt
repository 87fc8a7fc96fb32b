/*
 * Function object that calls validate on one PageContainsAtLeastNLayoutElements value and returns
 * Unit, so it fits anywhere a single-argument function of that type is expected.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x5 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements
    ) {
        it.validate()
    }
}
