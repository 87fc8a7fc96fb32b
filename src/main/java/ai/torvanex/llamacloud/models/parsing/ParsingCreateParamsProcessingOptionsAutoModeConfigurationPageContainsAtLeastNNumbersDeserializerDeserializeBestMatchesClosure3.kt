/*
 * Turns a numbers value into an Int by calling its validity() method; being an object, one shared
 * instance serves every call.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers) -> Int {

    override fun invoke(pageContainsAtLeastNNumbers: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNNumbers): Int = pageContainsAtLeastNNumbers.validity()
}
