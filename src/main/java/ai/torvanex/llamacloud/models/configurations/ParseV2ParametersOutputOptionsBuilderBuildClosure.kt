/*
 * Function object returning the result of toImmutable applied to a list of strings.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ParseV2ParametersOutputOptionsBuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
