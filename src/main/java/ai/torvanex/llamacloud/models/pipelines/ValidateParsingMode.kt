/*
 * Checks a ParsingMode through its own validate method, packaged as a function object.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.models.parsing.ParsingMode

internal object ValidateParsingMode : (ParsingMode) -> Unit {

    override fun invoke(it: ParsingMode) { it.validate() }
}
