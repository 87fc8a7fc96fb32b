/*
 * Singleton function object that calls validate() on a SpatialText; nothing here catches, so any
 * failure validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x4 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpatialText) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpatialText) {
        it.validate()
    }
}
