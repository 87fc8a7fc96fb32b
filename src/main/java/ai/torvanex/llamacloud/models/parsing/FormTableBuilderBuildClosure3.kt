/*
 * Returns the given string list after passing it through toImmutable.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FormTableBuilderBuildClosure3 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toImmutable()
}
