package ai.torvanex.llamacloud.models.configurations

// Ranks a candidate by how well it matched one of the known variants.
internal object ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeBestMatchesClosure3 :
    Function1<
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables,
        Int
    > {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNTables
    ) = it.validity()
}
