package ai.torvanex.llamacloud.models.parsing

/**
 * Key function returning a candidate's validity score, used to pick the best matches.
 */
internal object PageContainsAtLeastNImagesValidityKey :
        (
            ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNImages
            ) -> Int {

    /**
     * Returns validity() unchanged; no tie-breaking between candidates with the same score happens
     * here.
     */
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNImages
    ) = it.validity()
}
