package ai.torvanex.llamacloud.models.configurations

/**
 * Presents the specialized chart parsing setting's validate() as a function value of type
 * (SpecializedChartParsing) -> Unit; invoke adds nothing beyond delegation.
 */
internal object ParsingConfValidateSpecializedChartParsing :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpecializedChartParsing
    ) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpecializedChartParsing
    ) {
        it.validate()
    }
}
