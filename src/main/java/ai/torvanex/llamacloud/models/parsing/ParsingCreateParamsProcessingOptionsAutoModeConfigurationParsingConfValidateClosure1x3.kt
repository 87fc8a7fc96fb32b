/*
 * Singleton function object that calls validate() on a Presentation; nothing here catches, so any
 * failure validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x3 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.Presentation) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.Presentation) {
        it.validate()
    }
}
