package ai.torvanex.llamacloud.models.configurations

/**
 * Adapts the SpatialText setting's validate() into a (SpatialText) -> Unit function, so callers
 * can hand validation around as a lambda.
 */
internal object ParsingConfValidateSpatialText :
    (ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpatialText) -> Unit {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.ParsingConf.SpatialText
    ) {
        it.validate()
    }
}
