/*
 * Validates each GranularBbox in list order; the first failing validate stops the loop, and an
 * empty list passes.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsValidateClosure1x1 : (List<ParseV2Parameters.OutputOptions.GranularBbox>) -> Unit {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.GranularBbox>) {
        it.forEach { it.validate() }
    }
}
