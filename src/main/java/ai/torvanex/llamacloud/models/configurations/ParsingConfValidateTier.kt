package ai.torvanex.llamacloud.models.configurations

/**
 * Wraps the Tier setting's validate() as a (Tier) -> Unit function object; any exception thrown
 * there passes straight to the caller.
 */
internal object ParsingConfValidateTier :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Tier) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.Tier
    ) {
        it.validate()
    }
}
