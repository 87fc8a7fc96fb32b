/*
 * Copies an ImagesToSave list into a new MutableList, so adding to or removing from the copy never
 * changes the original list.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsBuilderFromClosure1x3 :
    (List<ParseV2Parameters.OutputOptions.ImagesToSave>) -> List<ParseV2Parameters.OutputOptions.ImagesToSave> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.ImagesToSave>): List<ParseV2Parameters.OutputOptions.ImagesToSave> = it.toMutableList()
}
