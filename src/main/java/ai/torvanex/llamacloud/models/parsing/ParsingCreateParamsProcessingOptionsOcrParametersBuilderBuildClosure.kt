/*
 * Passes a ParsingLanguages list to Utils.toImmutable and returns what that call gives back.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Utils

internal object ParsingCreateParamsProcessingOptionsOcrParametersBuilderBuildClosure :
    (List<ParsingLanguages>) -> List<ParsingLanguages> {

    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingLanguages>
    ) = Utils.toImmutable(it)
}
