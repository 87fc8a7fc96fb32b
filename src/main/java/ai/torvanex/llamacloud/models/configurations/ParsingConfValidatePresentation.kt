package ai.torvanex.llamacloud.models.configurations

/**
 * Exposes the Presentation setting's validate() as a function value; calling invoke runs that
 * validation and lets any exception escape.
 */
internal object ParsingConfValidatePresentation :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Presentation) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Presentation
    ) {
        it.validate()
    }
}
