/*
 * Maps a PageShorterThanNChars value to the Int from its own validity(), packaged as a
 * (PageShorterThanNChars) -> Int function value.
 */
package ai.torvanex.llamacloud.models.configurations

internal object PageShorterThanNCharsBestMatch :
    (
        ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars
    ) -> Int {
    override fun invoke(
        it: ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars
    ) = it.validity()
}
