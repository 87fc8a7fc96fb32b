/*
 * Wraps the validate call of a PageContainsAtLeastNLinks value in a function object, so code that
 * takes a function can run the check.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x7 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks
    ) {
        it.validate()
    }
}
