/*
 * Singleton function object that calls validate() on an Ignore; nothing here catches, so any
 * failure validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x2 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.Ignore) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.Ignore) {
        it.validate()
    }
}
