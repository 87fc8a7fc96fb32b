/*
 * Passes a list of OutputOptions.GranularBbox values through the core toImmutable helper, with the
 * element type written out on both the parameter and the declared return type.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingCreateParamsOutputOptionsBuilderBuildClosure2 :
    (List<ParsingCreateParams.OutputOptions.GranularBbox>) ->
        List<ParsingCreateParams.OutputOptions.GranularBbox> {

    override fun invoke(
        it: List<ParsingCreateParams.OutputOptions.GranularBbox>
    ): List<ParsingCreateParams.OutputOptions.GranularBbox> = it.toImmutable()
}
