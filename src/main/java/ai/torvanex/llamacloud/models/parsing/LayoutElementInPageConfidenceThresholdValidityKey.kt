package ai.torvanex.llamacloud.models.parsing

/** Key function returning a candidate's validity score, used to pick the best matches. */
internal object LayoutElementInPageConfidenceThresholdValidityKey :
    (
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold
    ) -> Int {

    /**
     * Returns validity() as is, so candidates with equal scores are not distinguished here.
     */
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold
    ) = it.validity()
}
