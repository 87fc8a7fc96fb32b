package ai.torvanex.llamacloud.models.parsing

/**
 * Key function returning a candidate's validity score, used to pick the best matches.
 */
internal object PageContainsAtLeastNChartsValidityKey :
        (
            ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts
            ) -> Int {

    /**
     * Returns validity() unchanged, so ties between equally valid candidates are left to the
     * caller.
     */
    override fun invoke(
        it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNCharts
    ) = it.validity()
}
