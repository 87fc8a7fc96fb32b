/*
 * Runs validate on each parsing language in list order.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.parsing.ParsingLanguages

/** Validates each OCR language. */
internal object ParseV2ParametersProcessingOptionsOcrParametersValidateClosure1x1 :
    (List<ParsingLanguages>) -> Unit {
    /**
     * The first exception stops the loop and propagates, and an empty list does nothing.
     */
    override fun invoke(it: List<ParsingLanguages>) = it.forEach { it.validate() }
}
