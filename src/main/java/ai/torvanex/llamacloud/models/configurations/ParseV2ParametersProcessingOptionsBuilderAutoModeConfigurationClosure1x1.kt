/*
 * Copies a list of AutoModeConfiguration entries into a new mutable list that a caller can extend.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersProcessingOptionsBuilderAutoModeConfigurationClosure1x1 :
    (
        List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>
    ) -> MutableList<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration> {
    override fun invoke(
        it: List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>
    ): MutableList<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration> {
        // Kotlin's toMutableList always builds a fresh list, so later additions never change the
        // argument passed in.
        return it.toMutableList()
    }
}
