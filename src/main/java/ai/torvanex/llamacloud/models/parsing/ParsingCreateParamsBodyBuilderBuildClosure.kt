/*
 * Passes a list of strings through the core toImmutable helper, as a function value.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingCreateParamsBodyBuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
