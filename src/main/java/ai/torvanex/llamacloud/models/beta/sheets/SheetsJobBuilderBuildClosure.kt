/*
 * Stateless singleton function that hands a string list to toImmutable and returns whatever that
 * call gives back.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.toImmutable

internal object SheetsJobBuilderBuildClosure : (List<String>) -> List<String> {
    override fun invoke(param: List<String>): List<String> = param.toImmutable()
}
