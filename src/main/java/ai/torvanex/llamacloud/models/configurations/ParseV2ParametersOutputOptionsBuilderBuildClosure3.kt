/*
 * Takes a list of OutputOptions.ImagesToSave values, hands it to toImmutable and returns that
 * result typed as a read-only List.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ParseV2ParametersOutputOptionsBuilderBuildClosure3 :
    (List<ParseV2Parameters.OutputOptions.ImagesToSave>) -> List<ParseV2Parameters.OutputOptions.ImagesToSave> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.ImagesToSave>): List<ParseV2Parameters.OutputOptions.ImagesToSave> = it.toImmutable()
}
