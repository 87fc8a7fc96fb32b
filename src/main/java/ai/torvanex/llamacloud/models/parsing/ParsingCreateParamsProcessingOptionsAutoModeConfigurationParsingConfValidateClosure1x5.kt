/*
 * Singleton function object that calls validate() on a SpecializedChartParsing; nothing here
 * catches, so any failure validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x5 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpecializedChartParsing) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpecializedChartParsing) {
        it.validate()
    }
}
