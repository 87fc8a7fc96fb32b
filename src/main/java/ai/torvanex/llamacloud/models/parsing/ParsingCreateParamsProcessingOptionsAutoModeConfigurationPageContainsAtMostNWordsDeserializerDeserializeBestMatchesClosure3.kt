/*
 * Singleton function object that turns a PageContainsAtMostNWords candidate into an Int score, so
 * callers can compare candidates by that number.
 */
package ai.torvanex.llamacloud.models.parsing

/** Scores a deserialized candidate by its validity. */
internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords) -> Int {

    /**
     * Returns validity() as it is, with no weighting of its own.
     */
    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords) = it.validity()
}
