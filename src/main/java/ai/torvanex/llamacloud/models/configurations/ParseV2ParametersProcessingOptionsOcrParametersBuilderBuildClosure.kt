/*
 * Gives the builder one shared function object that passes its collected list of parsing languages
 * to the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

/** Freezes the OCR languages collected by the builder. */
internal object ParseV2ParametersProcessingOptionsOcrParametersBuilderBuildClosure :
    (List<ParsingLanguages>) -> List<ParsingLanguages> {
    override fun invoke(it: List<ParsingLanguages>): List<ParsingLanguages> =
        it.toImmutable()
}
