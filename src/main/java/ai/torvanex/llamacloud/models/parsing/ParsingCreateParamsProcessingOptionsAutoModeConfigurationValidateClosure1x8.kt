/*
 * Function object whose invoke just calls validate on the given PageContainsAtLeastNNumbers value;
 * it keeps no state between calls.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x8 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers) -> Unit {

    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers
    ) {
        it.validate()
    }
}
