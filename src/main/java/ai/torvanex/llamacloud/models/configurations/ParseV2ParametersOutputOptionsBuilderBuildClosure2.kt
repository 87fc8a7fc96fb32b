/*
 * Takes a list of OutputOptions.GranularBbox values, passes it to toImmutable and returns that
 * result typed as a read-only List.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ParseV2ParametersOutputOptionsBuilderBuildClosure2 :
    (List<ParseV2Parameters.OutputOptions.GranularBbox>) -> List<ParseV2Parameters.OutputOptions.GranularBbox> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.GranularBbox>): List<ParseV2Parameters.OutputOptions.GranularBbox> = it.toImmutable()
}
