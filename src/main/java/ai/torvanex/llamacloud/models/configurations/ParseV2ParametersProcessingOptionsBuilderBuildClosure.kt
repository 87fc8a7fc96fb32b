/*
 * Hands the accumulated mutable list of AutoModeConfiguration entries to the core toImmutable
 * helper and returns the result.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ParseV2ParametersProcessingOptionsBuilderBuildClosure :
    (
        MutableList<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>
    ) -> List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration> {
    override fun invoke(
        it: MutableList<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration>
    ): List<ParseV2Parameters.ProcessingOptions.AutoModeConfiguration> {
        // The result is typed as a read-only List, and whatever toImmutable returns for this list
        // is passed back unchanged.
        return it.toImmutable()
    }
}
