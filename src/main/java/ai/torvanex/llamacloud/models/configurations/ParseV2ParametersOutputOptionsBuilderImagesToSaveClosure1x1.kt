/*
 * Builds a new MutableList from an ImagesToSave list, keeping element order and sharing the
 * element objects with the input.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsBuilderImagesToSaveClosure1x1 :
    (List<ParseV2Parameters.OutputOptions.ImagesToSave>) -> List<ParseV2Parameters.OutputOptions.ImagesToSave> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.ImagesToSave>): List<ParseV2Parameters.OutputOptions.ImagesToSave> = it.toMutableList()
}
