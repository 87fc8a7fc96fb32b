/*
 * Copies a GranularBbox list into a new MutableList; the elements are shared, so only the list
 * structure is independent of the source.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsBuilderFromClosure1x2 :
    (List<ParseV2Parameters.OutputOptions.GranularBbox>) -> List<ParseV2Parameters.OutputOptions.GranularBbox> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.GranularBbox>): List<ParseV2Parameters.OutputOptions.GranularBbox> = it.toMutableList()
}
