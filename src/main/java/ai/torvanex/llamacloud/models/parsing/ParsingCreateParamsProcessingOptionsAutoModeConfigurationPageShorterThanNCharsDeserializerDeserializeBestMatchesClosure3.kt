/*
 * Singleton function object that turns a PageShorterThanNChars candidate into an Int score, so
 * callers can compare candidates by that number.
 */
package ai.torvanex.llamacloud.models.parsing

/** Scores a deserialized candidate by its validity. */
internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsDeserializerDeserializeBestMatchesClosure3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars) -> Int {

    /**
     * Returns validity() as it is, with no weighting of its own.
     */
    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars) = it.validity()
}
