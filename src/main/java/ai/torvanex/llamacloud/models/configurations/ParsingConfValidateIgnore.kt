package ai.torvanex.llamacloud.models.configurations

/**
 * Wraps the Ignore setting's validate() in a function object so it can be passed as a (Ignore) ->
 * Unit value.
 */
internal object ParsingConfValidateIgnore :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Ignore) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Ignore
    ) {
        it.validate()
    }
}
