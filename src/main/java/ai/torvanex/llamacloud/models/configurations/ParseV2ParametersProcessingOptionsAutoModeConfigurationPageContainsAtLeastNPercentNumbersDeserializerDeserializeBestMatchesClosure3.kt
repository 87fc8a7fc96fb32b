package ai.torvanex.llamacloud.models.configurations

// Ranks a candidate by how well it matched one of the known variants.
internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeBestMatchesClosure3 :
    Function1<
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers,
        Int
    > {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNPercentNumbers
    ) = it.validity()
}
