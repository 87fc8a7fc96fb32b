package ai.torvanex.llamacloud.models.configurations

/**
 * Makes the crop box's own validate() available as a (CropBox) -> Unit function value; invoke only
 * delegates, so errors propagate unchanged.
 */
internal object ParsingConfValidateCropBox :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.CropBox) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.CropBox
    ) {
        it.validate()
    }
}
