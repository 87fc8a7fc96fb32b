/*
 * Singleton function object that calls validate() on a CropBox; nothing here catches, so any
 * failure validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x1 :
    (ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.CropBox) -> Unit {

    override fun invoke(it: ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.ParsingConf.CropBox) {
        it.validate()
    }
}
