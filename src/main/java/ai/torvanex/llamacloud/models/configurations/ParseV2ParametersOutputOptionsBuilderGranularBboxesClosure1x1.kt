/*
 * Builds a fresh MutableList from a GranularBbox list; an empty input gives an empty new list
 * rather than the same instance.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsBuilderGranularBboxesClosure1x1 :
    (List<ParseV2Parameters.OutputOptions.GranularBbox>) -> List<ParseV2Parameters.OutputOptions.GranularBbox> {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.GranularBbox>): List<ParseV2Parameters.OutputOptions.GranularBbox> = it.toMutableList()
}
