package ai.torvanex.llamacloud.models.parsing

/**
 * Key function returning a candidate's validity score, used to pick the best matches.
 */
internal object PageContainsAtLeastNLayoutElementsValidityKey :
        (
            ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                    .PageContainsAtLeastNLayoutElements
            ) -> Int {

    /**
     * Returns validity() as is; the key adds no weighting, so equal scores stay tied.
     */
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNLayoutElements
    ) = it.validity()
}
